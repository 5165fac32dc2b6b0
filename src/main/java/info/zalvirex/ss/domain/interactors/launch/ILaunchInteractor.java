/*
 * Declares the startup steps: library initialisation, profile and wizard checks, recording whether
 * Play Services are present and loading the user's devices, on top of push-token registration from
 * the parent interface.
 */
package info.zalvirex.ss.domain.interactors.launch;

import info.zalvirex.ss.domain.interactors.IRegisterPushTokenInteractor;
import info.zalvirex.ss.domain.model.data.Device;

import java.util.List;

import rx.Subscriber;

public interface ILaunchInteractor extends IRegisterPushTokenInteractor {

    void initApplicationComponents(Subscriber<Void> subscriber);

    boolean hasUserProfile();

    void playServicesInstalled(boolean isPlayServicesInstalled);
    void getUserDevices(Subscriber<List<Device>> subscriber);

    boolean needShowWizard();
}
