/*
 * Wraps a Device as live play data and also acts as its own IPlayDataProvider, so a view given it
 * as a provider reads the same device. Live streams have no download address, so getDownloadUrl
 * returns null.
 */
package info.zalvirex.ss.presentation.players;

import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.domain.model.data.Device;

public class LivePlayData implements IPlayData, IPlayDataProvider {
    Device device;

    public LivePlayData(Device device) {
        this.device = device;
    }

    /**
     * Leaves device null, and every getter then throws until the package-visible field is set.
     */
    public LivePlayData() {
    }

    @Override
    public String getHeaderText() {
        return device.getName();
    }

    @Override
    public String getPlayUrl() {
        return device.getSignStreamPlay();
    }

    @Override
    public void setPlayUrl(String url) {
        device.setStreamUrl(url);
    }

    @Override
    public String getPreview() {
        return device.getPreviewUrl();
    }

    public int getDeviceId() {
        return device.getId();
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public IPlayData getPlayData() {
        return this;
    }

    @Override
    public void setPlayData(IPlayData playData) {

    }
}
