package app.billing

import app.navigation.api.PaywallNavigator
import app.navigation3.PaywallNavigatorImpl
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.paywall.viewmodel.PremiumViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Koin module of the billing part, loaded by LanrovoApp's Koin declaration: the pricing and
 * subscription calls of the main API, the Play Billing manager (its purchases DAO is RFDB's), the
 * paywall's navigator and view model.
 */
val billingModule = module {
    single {
        Retrofit.Builder()
            .baseUrl(ServiceUrls.videoApi())
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(SubscriptionApi::class.java)
    }
    single { BillingManager(get(), get(), get(), get(), get(), get(), get()) }
    single<PaywallNavigator> { PaywallNavigatorImpl() }
    viewModel { PremiumViewModel(get(), get(), get(), get()) }
    creditsDefinitions()
}
