/*
 * Declares Retrofit suspend endpoints that read a project's credits and the user's subscriptions,
 * each wrapping the payload in ApiResponse inside a Response.
 */
package api;

import retrofit2.Response;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.models.RevisionsResponse;
import com.lanrovo.core.models.subscription.SubscriptionData;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BillingApi {
    @GET("v1/projects/credits/{projectId}")
    Object getCredits(
            @Path("projectId") long projectId,
            Continuation<? super Response<ApiResponse<RevisionsResponse>>> continuation
    );
    /**
     * status goes out as a query parameter, and Retrofit leaves the parameter out when it is null.
     */
    @GET("v1/subscriptions")
    Object getSubscriptions(
        @Query("status") String status,
        Continuation<? super Response<ApiResponse<List<SubscriptionData>>>> continuation
    );
}
