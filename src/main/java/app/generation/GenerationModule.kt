package app.generation

import app.genai.api.GenAiApi
import app.screens.GenAiStoryViewModel
import app.coroutine4.CloseableCoroutineScope
import app.imagevideo.QuaveRioClipApi
import app.quaverio.QuaveRioRepository
import app.video.QuaveRioApi
import config.AppUtils
import events.TrackingSource
import json.JsonFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import quaverio.QuaveRioGeneratorViewModel
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The Koin module of the generation part, loaded by LanrovoApp's Koin declaration: the AI video
 * clips' API (image or text to video, on the main API's address), the image-to-video generator's
 * repository (a view model's own) and the screen's view model, made for the route's mode; the AI story videos' API (v1/gen-ai) and the AI video
 * generator's view model, made for its route's mode.
 */
val generationModule = module {
    single {
        Retrofit.Builder()
            .baseUrl(AppUtils.apiBaseUrl())
            .client(get())
            .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(QuaveRioApi::class.java)
    }
    factory { QuaveRioRepository(QuaveRioClipApi(get(), JsonFormat.json), TrackingSource(), CloseableCoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    viewModel { params -> QuaveRioGeneratorViewModel(params.get(), get(), get()) }
    single {
        Retrofit.Builder()
            .baseUrl(AppUtils.apiBaseUrl())
            .client(get())
            .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(GenAiApi::class.java)
    }
    viewModel { params -> GenAiStoryViewModel(params.get(), get(), get(), get(), androidContext(), get()) }
}
