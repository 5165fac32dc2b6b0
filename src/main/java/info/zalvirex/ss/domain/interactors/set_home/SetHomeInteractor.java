/*
 * Stores a home location by taking the user repository's result and the caller's subscriber,
 * passing them to standartIO, and handing that to the inherited subscribeIO.
 */
package info.zalvirex.ss.domain.interactors.set_home;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.interactors.ABaseInteractor;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import rx.Subscriber;

public class SetHomeInteractor extends ABaseInteractor implements ISetHomeInteractor {
    ILocalSettingRepository settingRepository;
    IUserRepository userRepository;

    /**
     * Arguments come user repository first and setting repository second, the reverse of the field
     * order.
     */
    public SetHomeInteractor(IUserRepository userRepository, ILocalSettingRepository settingRepository) {
        this.settingRepository = settingRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void setHomeLocation(Subscriber<Void> subscriber, LocationRequestRest locationRest) {
        subscribeIO(RxExtensionsKt.standartIO(userRepository.setHomeLocation(locationRest), subscriber));

    }
}
