/*
 * Runs the application's launch checks on top of push-token registration from the parent class.
 * initApplicationComponents initialises the player libraries off the main thread and reports
 * completion on it. hasUserProfile and needShowWizard answer synchronously from the user and local
 * setting repositories, and getUserDevices loads devices through the device repository.
 * playServicesInstalled only stores its flag in a field.
 */
package info.zalvirex.ss.domain.interactors.launch;

import android.content.Context;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.interactors.RegisterPushTokenInteractor;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.presentation.players.LivePlayerFactory;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.SafeSubscriber;
import rx.schedulers.Schedulers;

public class LaunchInteractor extends RegisterPushTokenInteractor
        implements ILaunchInteractor
{
    IUserRepository userRepository;
    ILocalSettingRepository settingRepository;
    Context appContext;
    IDeviceRepository deviceRepository;

    private boolean isPlayServicesInstalled;


    public LaunchInteractor(IUserRepository userRepository, Context applicationContext, ILocalSettingRepository settingRepository, IDeviceRepository deviceRepository) {
        super(userRepository);
        this.userRepository = userRepository;
        appContext = applicationContext;
        this.settingRepository = settingRepository;
        this.deviceRepository = deviceRepository;
    }

    @Override
    public void initApplicationComponents(Subscriber<Void> subscriber) {
        // The source emits no items: it runs the player library initialisation and then completes,
        // so the subscriber sees only onCompleted, or onError if that work throws.
        Observable<Void> initApplicationObservable = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                initPlayerLibraries();
                subscriber.onCompleted();
            }
        });
        // The initialisation runs on the io scheduler and completion is delivered on the Android
        // main thread; swapping these two calls would not change that.
        initApplicationObservable = initApplicationObservable.subscribeOn(Schedulers.io());
        initApplicationObservable = initApplicationObservable.observeOn(AndroidSchedulers.mainThread());
        // SafeSubscriber wraps the caller's subscriber so that it gets at most one terminal event
        // and is unsubscribed after it.
        subscribeIO(initApplicationObservable.subscribe(new SafeSubscriber<>(subscriber)));
    }

    @Override
    public boolean hasUserProfile() {
        // Any stored profile token counts as a profile; only a null token means there is none.
        return userRepository.getProfileToken() != null;
    }

    @Override
    public void playServicesInstalled(boolean isPlayServicesInstalled) {
        this.isPlayServicesInstalled = isPlayServicesInstalled;
    }


    @Override
    public boolean needShowWizard() {
        return settingRepository.getSetting().isNeedShowConnectionWizard();
    }

    private void initPlayerLibraries(){
        // The two debug log lines bracket the library initialisation, so their timestamps show how
        // long it takes.
        logD("start init player");
        LivePlayerFactory.initLibs();
        logD("end init player");
    }

    @Override
    public void getUserDevices(Subscriber<List<Device>> subscriber) {
        Observable<List<Device>> observable = deviceRepository.getUserDevices();
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }
}
