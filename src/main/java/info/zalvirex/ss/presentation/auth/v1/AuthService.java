package info.zalvirex.ss.presentation.auth.v1;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;

/**
 * The auth interactor as the v1 AuthActivity receives it from Dagger.
 */
public class AuthService {

    private final IAuthInteractor authInteractor;

    public AuthService(IAuthInteractor authInteractor) {
        this.authInteractor = authInteractor;
    }
}
