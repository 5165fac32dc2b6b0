/*
 * Retrofit definition of a multipart POST to demand/request whose parts are promoId, description
 * and phone. The planId argument is sent as the promoId part.
 */
package info.zalvirex.ss.domain.repositories.zalvirex;

import info.zalvirex.ss.domain.model.rest.CallCenterResponse;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface IZalviRexLKRestApiService {

    @Multipart
    @POST("demand/request")
    Observable<CallCenterResponse> requestCall(
            @Part("promoId") int planId,
            @Part("description") String descr,
            @Part("phone") String phone);

}
