/*
 * Declares two Retrofit suspend-style calls: one lists subscriptions filtered by a status query
 * value, and one reads the credits of a project given its id in the path.
 */
package api;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.models.RevisionsResponse;
import com.lanrovo.core.models.subscription.SubscriptionData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SubscriptionApi {

    /**
     * Retrofit leaves out a Query parameter whose value is null, so a null status sends no status
     * filter.
     */
    @GET("v1/subscriptions")
    Object getSubscriptions(
            @Query("status") String status,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<List<SubscriptionData>>>> continuation
    );

    @GET("v1/projects/credits/{projectId}")
    Object getProjectCredits(
            @Path("projectId") long projectId,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ApiResponse<RevisionsResponse>>> continuation
    );
}
