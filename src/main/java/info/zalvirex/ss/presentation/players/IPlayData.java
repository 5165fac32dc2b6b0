/*
 * What a player reads from any playable source: header, addresses and preview.
 */
package info.zalvirex.ss.presentation.players;

public interface IPlayData {
    String getHeaderText();

    String getPlayUrl();

    void setPlayUrl(String url);

    String getPreview();

    String getDownloadUrl();
}
