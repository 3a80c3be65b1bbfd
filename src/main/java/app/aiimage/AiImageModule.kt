package app.aiimage

import app.network.parse.TextToImageApi
import app.util6.AppUtils
import json.JsonFormat
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import texttoimage.TextToImageGeneratorViewModel

/**
 * The Koin module of the aiImage part, loaded by LanrovoApp's Koin declaration: the AI image
 * service's API (text to image, on the AI image service's address) and the text-to-image screen's
 * view model, made for the route's mode.
 */
val aiImageModule = module {
    single {
        Retrofit.Builder()
            .baseUrl(AppUtils.getAiImageApiUrl())
            .client(get())
            .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(TextToImageApi::class.java)
    }
    viewModel { params -> TextToImageGeneratorViewModel(params.get(), get()) }
}
