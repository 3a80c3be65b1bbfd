package app.credit.network;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.credit.model.UserCreditDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserCreditApi {

    /**
     * feature fills the {feature} path segment. The result is delivered through the continuation
     * as a Response wrapping the envelope.
     */
    @GET("v1/user-credits/features/{feature}")
    Object getFeatureCredits(@Path("feature") String feature, Continuation<? super Response<NetworkResponse<UserCreditDto>>> continuation);
}
