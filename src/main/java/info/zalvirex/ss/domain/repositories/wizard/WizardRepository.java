/*
 * Drives the connection wizard against the device REST API. ping asks the device whether it is
 * online. An online answer clears the stored flag that shows the connection wizard and remembers
 * the reported device id. setCameraName then uses that id, so ping must succeed before renaming,
 * or the id -1 is sent. Both results pass through RxExtensionsKt.defaultObservable.
 */
package info.zalvirex.ss.domain.repositories.wizard;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.model.data.Setting;
import info.zalvirex.ss.domain.model.rest.PingResponseRest;
import info.zalvirex.ss.domain.model.rest.SetDeviceNameRest;
import info.zalvirex.ss.domain.repositories.common.BaseRepository;
import info.zalvirex.ss.domain.repositories.device.rest.IDeviceRestApi;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;

import rx.Observable;
import rx.functions.Func1;

public class WizardRepository extends BaseRepository implements IWizardRepository {
    IDeviceRestApi deviceRestApi;
    ISettingLocalStorage settingLocalStorage;

    public WizardRepository(IDeviceRestApi deviceRestApi, ISettingLocalStorage settingLocalStorage) {
        this.deviceRestApi = deviceRestApi;
        this.settingLocalStorage = settingLocalStorage;
    }

    /**
     * Written inside ping's map step and read by setCameraName; it stays -1 until an online ping
     * arrives.
     */
    int idCurrentDevice = -1;


    @Override
    public Observable<PingResponseRest> ping() {
        return deviceRestApi.pingDevice()
                .map(new Func1<PingResponseRest, PingResponseRest>() {
                    @Override
                    public PingResponseRest call(PingResponseRest pingResponseRest) {
                        if (!pingResponseRest.isOnline()) {
                            // Throwing inside map ends the stream with onError, so an offline
                            // device leaves the settings and the stored id unchanged.
                            throw new RuntimeException("offline");
                        } else {
                            Setting setting = settingLocalStorage.getSetting();
                            setting.setNeedShowConnectionWizard(false);
                            settingLocalStorage.updateSetting(setting);
                            idCurrentDevice = pingResponseRest.getDeviceId();
                        }
                        return pingResponseRest;
                    }
                })
                .compose((Observable<PingResponseRest> observable) -> RxExtensionsKt.defaultObservable(observable));
    }

    @Override
    public Observable<Void> setCameraName(String name) {
        SetDeviceNameRest setDeviceNameRest = new SetDeviceNameRest(name);

        // idCurrentDevice is read when setCameraName is called, not when the returned Observable
        // is subscribed.
        return deviceRestApi.setCameraName(idCurrentDevice, setDeviceNameRest)
                .compose((Observable<Void> observable) -> RxExtensionsKt.defaultObservable(observable));
    }
}
