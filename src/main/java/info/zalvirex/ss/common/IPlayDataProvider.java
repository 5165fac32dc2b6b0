/*
 * Contract for objects that hold and expose an IPlayData instance.
 */
package info.zalvirex.ss.common;

import info.zalvirex.ss.presentation.players.IPlayData;

public interface IPlayDataProvider {
    void setPlayData(IPlayData playData);
    IPlayData getPlayData();
}
