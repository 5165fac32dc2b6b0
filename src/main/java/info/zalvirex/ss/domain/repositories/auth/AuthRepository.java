/*
 * Implements IAuthRepository over IAuthRestApi, and uses IZalviRexLKRestApi for callback requests.
 * Each method wraps one REST call in defaultObservable. anonymousAuth and sendSmsCode also turn
 * the returned TokenRest into a data Token with ITokenMapper and store it with its user inside
 * map, so the save is done before a subscriber sees the emission, and a failed request stores
 * nothing.
 */
package info.zalvirex.ss.domain.repositories.auth;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.model.rest.AuthResponse;
import info.zalvirex.ss.domain.model.rest.CallCenterResponse;
import info.zalvirex.ss.domain.model.rest.SignUpZalviRexRequest;
import info.zalvirex.ss.domain.model.rest.TokenRequestAnonim;
import info.zalvirex.ss.domain.model.rest.TokenRest;
import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.common.BaseRepository;
import info.zalvirex.ss.domain.repositories.common.rest.RestConst;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;
import info.zalvirex.ss.domain.repositories.user.ITokenMapper;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;

import org.mapstruct.factory.Mappers;

import rx.Observable;

/**
 * Auth calls of the v3 API. A token the server issues is stored with its user as the current
 * user; logout is finished by HeaderInterceptor, which wipes the storage.
 */
public class AuthRepository extends BaseRepository implements IAuthRepository {

    /**
     * Sent with every requestCall; the description is Russian for a callback request.
     */
    private static final int CALL_PLAN_ID = 0;
    private static final String CALL_DESCRIPTION = "Заявка на обратный звонок";

    private IUserLocalStorage userLocalStorage;
    private IAuthRestApi restApi;
    private ISettingLocalStorage settingLocalStorage;
    private IZalviRexLKRestApi zalviRexLKRestApi;
    /**
     * MapStruct's Mappers.getMapper loads the generated ITokenMapper implementation once per
     * repository, instead of receiving it by injection.
     */
    private ITokenMapper tokenMapper = Mappers.getMapper(ITokenMapper.class);

    public AuthRepository(IUserLocalStorage userLocalStorage, IAuthRestApi restApi,
                          ISettingLocalStorage settingLocalStorage, IZalviRexLKRestApi zalviRexLKRestApi) {
        this.userLocalStorage = userLocalStorage;
        this.restApi = restApi;
        this.settingLocalStorage = settingLocalStorage;
        this.zalviRexLKRestApi = zalviRexLKRestApi;
    }

    @Override
    public Observable<AuthResponse> signIn(String phone) {
        return RxExtensionsKt.defaultObservable(restApi.signIn(phone));
    }

    @Override
    public Observable<Void> oldSignIn(String phone) {
        return RxExtensionsKt.defaultObservable(restApi.oldSignIn(phone));
    }

    @Override
    public Observable<Void> signUp(String phone, String smsCode) {
        return RxExtensionsKt.defaultObservable(restApi.signUp(phone, smsCode));
    }

    @Override
    public Observable<AuthResponse> signUpWithZalviRex(String phone, String login, String password) {
        // The app's client id and secret from RestConst go in the request body together with the
        // user's phone, login and password.
        return RxExtensionsKt.defaultObservable(restApi.signUpWithZalviRex(new SignUpZalviRexRequest(
                RestConst.CLIENT_ID, RestConst.CLIENT_SECRET, phone, login, password)));
    }

    @Override
    public Observable<AuthResponse> signUpOTT(String phone) {
        return RxExtensionsKt.defaultObservable(restApi.signUpOTT(phone));
    }

    @Override
    public Observable<Void> anonymousAuth() {
        // TokenRequestAnonim comes from its no-argument constructor, so the body holds only that
        // class's defaults.
        return RxExtensionsKt.defaultObservable(restApi.anonymousAuth(new TokenRequestAnonim())
                .map(tokenRest -> {
                    saveToken(tokenRest);
                    // Emits a single null once the token is stored, since the Void type has no
                    // other value.
                    return null;
                }));
    }

    @Override
    public Observable<CallCenterResponse> requestCall(String phone) {
        return RxExtensionsKt.defaultObservable(zalviRexLKRestApi.requestCall(CALL_PLAN_ID, CALL_DESCRIPTION, phone));
    }

    @Override
    public Observable<Boolean> sendSmsCode(String code, String phone, boolean isLogin) {
        return RxExtensionsKt.defaultObservable(restApi.getToken(code, phone, isLogin)
                .map(tokenRest -> {
                    saveToken(tokenRest);
                    // Emits true only after saving; an exception thrown while saving ends the
                    // stream with an error instead.
                    return true;
                }));
    }

    @Override
    public Observable<Void> logout() {
        return RxExtensionsKt.defaultObservable(restApi.logout());
    }

    private void saveToken(TokenRest tokenRest) {
        // Stores the response's user and the mapped token together as the current user; a response
        // without a user passes null as the user.
        userLocalStorage.addCurrentUser(tokenRest.getUser(), tokenMapper.restToken2Data(tokenRest));
    }
}
