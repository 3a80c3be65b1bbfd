package app.billing;

import cl0.o0_2;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.models.subscription.SubscriptionData;
import com.lanrovo.videocore.premium.MobileSubscriptionDto;
import com.lanrovo.videocore.premium.ProductsResponse;

public interface SubscriptionApi {
    /**
     * The type=mobile query is fixed in the path, so every call fetches mobile pricing only.
     */
    @fl0.f_2("v1/products/pricing?type=mobile")
    Object getPricing(ph0.c_2<? super o0_2<ApiResponse<ProductsResponse>>> continuation);

    @fl0.o_2("v1/subscriptions/mobile/subscription")
    Object createSubscription(@fl0.a_2 MobileSubscriptionDto mobileSubscriptionDto, ph0.c_2<? super o0_2<ApiResponse<SubscriptionData>>> continuation);
}
