package app.billing

import app.aiservice.MelnoVexApi
import app.aiservice.MelnoVexRepository
import app.credit.network.UserCreditApi
import app.credit.network.UserCreditService
import app.credits.MelnoVexViewModel
import app.credits.UserCreditsRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.android.gms.internal.measurement.ServiceUrls
import json.JsonFormat
import network.ThemeDefaults
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The billing part's credits (billingModule adds them): the feature packs' and the user credits'
 * calls of the main API, their repositories, the store's one-time products (its own Play Billing
 * client) and the credits screen's view model.
 */
fun Module.creditsDefinitions() {
    single<ThemeDefaults> { object : ThemeDefaults {} }
    single { mainApi().create(MelnoVexApi::class.java) }
    single { mainApi().create(UserCreditApi::class.java) }
    single { MelnoVexRepository(JsonFormat.json, get(), get()) }
    single { UserCreditsRepository(UserCreditService(JsonFormat.json, get(), get()), get(), get()) }
    single {
        val context = get<android.content.Context>()
        ProductsUseCase { listener ->
            BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
    }
    viewModel { MelnoVexViewModel(get(), get(), get(), get()) }
}

private fun org.koin.core.scope.Scope.mainApi(): Retrofit = Retrofit.Builder()
    .baseUrl(ServiceUrls.videoApi())
    .client(get())
    .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
    .build()
