package info.zalvirex.ss.presentation.auth.v1;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;

/**
 * What the v1 AuthActivity receives from Dagger, made from the auth interactor.
 */
public class AuthService {

    public AuthService(IAuthInteractor authInteractor) {
    }
}
