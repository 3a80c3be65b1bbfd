/*
 * Retrofit interface with two backend calls: a GET that lists feature packs and a POST that sends
 * a purchase request body. Each method takes a Kotlin Continuation and returns Object, which is
 * how a Kotlin suspend function appears from Java. Each result wraps the payload in a
 * NetworkResponse inside a Retrofit Response, so callers can read both the HTTP status and the
 * decoded body.
 */
package app.aiservice;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.melnovex.model.request.MelnoVexPurchaseRequestDto;
import com.lanrovo.core.network.melnovex.model.response.FeaturePackDto;
import com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseResponseDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/*
 * API for fetching feature packs and purchasing refill credits via backend (v1).
 */
public interface MelnoVexApi {

    /**
     * Takes no arguments; the decoded list of FeaturePackDto sits inside the NetworkResponse body.
     */
    @GET("v1/feature-packs")
    Object fetchFeaturePacks(Continuation<? super Response<NetworkResponse<List<FeaturePackDto>>>> continuation);

    @POST("v1/feature-packs/purchase-mobile")
    Object purchaseMelnoVex(@Body MelnoVexPurchaseRequestDto request,
                                 Continuation<? super Response<NetworkResponse<MelnoVexPurchaseResponseDto>>> continuation);
}
