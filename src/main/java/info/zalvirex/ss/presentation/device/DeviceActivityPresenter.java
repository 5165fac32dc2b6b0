/*
 * Activity-scoped presenter for the device screen. On the first view attach it asks the interactor
 * to load notification settings and only logs the outcome. The settings button opens the settings
 * screen through the router, and each UI handler records a statistics event. Dependencies arrive
 * through the injected constructor, while the two setters store flags supplied by the caller.
 */
package info.zalvirex.ss.presentation.device;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.NotificationSettings;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import javax.inject.Inject;

@PerActivity
public class DeviceActivityPresenter
        extends ABasePresenter<IDeviceActivityView>
        implements IDeviceActivityPresenter
{
    private IDeviceInteractor deviceInteractor;
    private IDeviceRouter router;
    private boolean needOpenEvents;
    private int selectedDeviceId;

    @Inject
    public DeviceActivityPresenter(IDeviceInteractor deviceInteractor, IDeviceRouter router)
    {
        this.deviceInteractor = deviceInteractor;
        this.router = router;
    }

    public void setNeedOpenEvents(boolean needOpenEvents)
    {
        this.needOpenEvents = needOpenEvents;
    }

    public void setDeviceSelectedId(int selectedDeviceId)
    {
        this.selectedDeviceId = selectedDeviceId;
    }

    @Override
    protected void onFirstViewAttach()
    {
        super.onFirstViewAttach();

        // Runs only for the first attached view, so reattaching after recreation does not reload
        // settings.
        loadUserSettings();
    }

    private void loadUserSettings()
    {
        // SubRX reports result and error in one callback. On error the failure is logged and
        // dropped, and on success the settings are not stored here.
        deviceInteractor.loadUserSettings(new SubRX<NotificationSettings>(new SubRX.IFinally<NotificationSettings>()
        {
            @Override
            public void onFinally(NotificationSettings notificationSettings, Throwable e)
            {
                if(e != null)
                {
                    logE("Error when load user settings", e);
                    return;
                }
                logD("User settings load successfully");
            }
        }));
    }

    @Override
    public void settingBtnClicked()
    {
        // Passes the interactor's current device, whereas getCurrentDevice below reads it from
        // Utils.
        router.openDeviceSettingScreen(context, deviceInteractor.getCurrentDevice());
        StatHelper.send("Настройки. Нажал");
    }

    @Override
    public void menuItemProfileClicked()
    {
        // Only sends a statistics event. No navigation happens in this handler.
        StatHelper.send("Мой профиль. Форма");
    }

    @Override
    public void menuItemEventsClicked()
    {
        // Only sends a statistics event, like the profile handler.
        StatHelper.send("События. Форма");
    }

    @Override
    public Device getCurrentDevice()
    {
        return Utils.getCurrentDevice();
    }

    public void onAuthClicked()
    {
        router.openAuth(context);
    }

}
