package app.aiimage

import app.ai.FeatureFlag
import app.lookup.TemplateLookup
import app.network.parse.TextToImageApi
import app.util6.AppUtils
import json.JsonFormat
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import texttoimage.TextToImageGeneratorViewModel
import texttoimage.TextToImageRepository
import texttoimagedata.TextToImageDataSourceImpl
import texttoimagedata.TextToImageService
import texttoimagedata.TextToImageSocket

/**
 * The Koin module of the aiImage part, loaded by LanrovoApp's Koin declaration: the AI image
 * service's API (text to image, on the AI image service's address), the tree's text-to-image
 * repository over it and the app's socket, and the text-to-image screen's view model, made for the
 * route's mode (the image styles as the tree's lookup of the image editor's reads them).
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
    single { TextToImageRepository(TextToImageDataSourceImpl(TextToImageService(get(), JsonFormat.json), TextToImageSocket(get()))) }
    viewModel { params ->
        TextToImageGeneratorViewModel(params.get(), get(), get(), TemplateLookup(get(), get(), FeatureFlag.AI_IMAGE_EDITOR), get(), androidContext())
    }
}
