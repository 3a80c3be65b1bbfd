package app.network

import api.AccountApi
import api.BillingApi
import api.SettingsApi
import api.UserAuthApi
import api.adapter.OutcomeCallAdapterFactory
import api.service.SoundApi
import app.account2.AuthStateHolder
import app.account2.CaptchaInterceptor
import app.network2.ContextInterceptor
import app.network2.ErrorFactory
import app.network2.UserApi
import com.google.android.gms.internal.measurement.ServiceUrls
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Koin module of the network part, loaded by LanrovoApp's Koin declaration: the JSON codec,
 * the HTTP client and the backend services the start reaches (the main API for the user, app
 * versions and messages, sign-in, the account, and subscriptions; the media service for the supported types
 * and uploads, whose answers may come as an `Outcome`).
 */
val networkModule = module {
    // The project data's fields marked SerializeNulls are written even when null.
    single { Moshi.Builder().add(ErrorFactory.serializeNullsFactory).build() }
    // The client's interceptor adds the session's token (as ServiceDefinitions kind 1 declares it).
    single { ContextInterceptor(get(), get()) }
    // A call the backend answers CAPTCHA_REQUIRED waits for a captcha asked of the person, then
    // goes again with it (the holder and interceptor are singletons, as ModuleConfigurator kind 8
    // declares them).
    single { AuthStateHolder() }
    single { CaptchaInterceptor(get(), get()) }
    single { OkHttpClient.Builder().addInterceptor(get<ContextInterceptor>()).addInterceptor(get<CaptchaInterceptor>()).build() }
    single { retrofit(ServiceUrls.videoApi(), get(), get()).create(UserApi::class.java) }
    single { retrofit(ServiceUrls.videoApi(), get(), get()).create(BillingApi::class.java) }
    single { retrofit(ServiceUrls.videoApi(), get(), get()).create(UserAuthApi::class.java) }
    single { retrofit(ServiceUrls.videoApi(), get(), get()).create(AccountApi::class.java) }
    single { retrofit(ServiceUrls.videoApi(), get(), get()).create(SettingsApi::class.java) }
    single { retrofit(ServiceUrls.mediaApi(), get(), get()).create(SoundApi::class.java) }
}

private fun retrofit(baseUrl: String, client: OkHttpClient, moshi: Moshi): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(OutcomeCallAdapterFactory())
        .build()
