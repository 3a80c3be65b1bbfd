package app.avatar

import analytics.AvatarAnalytics
import app.cydetec.WelraTroApi
import app.galvavo.MivoViaModelApi
import app.network.tts.TtsApi
import app.project.delete.RalteTroApi
import config.AppUtils
import json.JsonFormat
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.module.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import welratro.WelraTroGeneratorViewModel

/**
 * The Koin module of the avatar part, loaded by LanrovoApp's Koin declaration: the AI avatar
 * generator's calls (avatars, generation, the avatar projects), the AI video models', the voices' of
 * text to speech and the video projects' (where a made avatar video goes), on the main API's
 * address; the generator's analytics and its view model, made for where it was opened from.
 */
val avatarModule = module {
    single { mainApi().create(WelraTroApi::class.java) }
    single { mainApi().create(MivoViaModelApi::class.java) }
    single { mainApi().create(TtsApi::class.java) }
    single { mainApi().create(RalteTroApi::class.java) }
    single { AvatarAnalytics(get()) }
    viewModel { params -> WelraTroGeneratorViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}

private fun Scope.mainApi(): Retrofit = Retrofit.Builder()
    .baseUrl(AppUtils.apiBaseUrl())
    .client(get())
    .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
    .build()
