/*
 * Retrofit interface with two endpoints, each taking a Kotlin Continuation as its last parameter:
 * a GET for product pricing and a POST that sends a MobileSubscriptionDto body. Both wrap the
 * payload in ApiResponse inside a Response.
 */
package app.billing;

import retrofit2.Response;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.models.subscription.SubscriptionData;
import com.lanrovo.videocore.premium.MobileSubscriptionDto;
import com.lanrovo.videocore.premium.ProductsResponse;

public interface SubscriptionApi {
    /**
     * The type=mobile query is fixed in the path, so callers cannot request another type.
     */
    @retrofit2.http.GET("v1/products/pricing?type=mobile")
    Object getPricing(kotlin.coroutines.Continuation<? super Response<ApiResponse<ProductsResponse>>> continuation);

    @retrofit2.http.POST("v1/subscriptions/mobile/subscription")
    Object createSubscription(@retrofit2.http.Body MobileSubscriptionDto mobileSubscriptionDto, kotlin.coroutines.Continuation<? super Response<ApiResponse<SubscriptionData>>> continuation);
}
