package app.credit.network;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.credit.model.UserCreditDto;

import continuation.Continuation;

import rest.ApiResult;

import restapi.GET;
import restapi.Path;

public interface UserCreditApi {

    /**
     * feature fills the {feature} path segment. The result is delivered through the continuation
     * as an ApiResult wrapping the response.
     */
    @GET("v1/user-credits/features/{feature}")
    Object getFeatureCredits(@Path("feature") String feature, Continuation<? super ApiResult<NetworkResponse<UserCreditDto>>> continuation);
}
