package app.network

import android.content.Context
import api.BillingApi
import api.UserAuthApi
import api.service.SoundApi
import app.network2.ErrorFactory
import app.network2.UserApi
import com.google.android.gms.internal.measurement.b5_2
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Koin module of the network part, loaded by LanrovoApp's Koin declaration: the JSON codec,
 * the HTTP client and the backend services the start reaches (the main API for the user, app
 * versions and messages, sign-in, and subscriptions; the media service for the supported types).
 */
val networkModule = module {
    // The project data's fields marked SerializeNulls are written even when null.
    single { Moshi.Builder().add(ErrorFactory.serializeNullsFactory).build() }
    // A signed-in user's requests carry the session's token: the backend tells its user by it.
    single {
        val login = get<Context>().getSharedPreferences("loginreg_shared_pref_file_name", Context.MODE_PRIVATE)
        OkHttpClient.Builder().addInterceptor { chain ->
            val token = login.getString("login_token_key", "").orEmpty()
            val request = chain.request()
            chain.proceed(if (token.isBlank()) request else request.newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    }
    single { retrofit(b5_2.r(), get(), get()).create(UserApi::class.java) }
    single { retrofit(b5_2.r(), get(), get()).create(BillingApi::class.java) }
    single { retrofit(b5_2.r(), get(), get()).create(UserAuthApi::class.java) }
    single { retrofit(b5_2.A(), get(), get()).create(SoundApi::class.java) }
}

private fun retrofit(baseUrl: String, client: OkHttpClient, moshi: Moshi): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
