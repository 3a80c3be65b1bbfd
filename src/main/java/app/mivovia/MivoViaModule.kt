package app.mivovia

import aiservices.IAiServices
import app.ai.FeatureFlag
import app.aiimage.customize.AIImageCustomizeViewModel
import app.aiimage.customize.AiImageCreditGate
import app.aiimage.customize.AiImageCredits
import app.aimodels.AIImageModelSource
import app.lookup.TemplateLookup
import app.obmelio.ObmeLioApi
import app.util6.AppUtils as AiImageUrls
import analytics.Analytics
import analytics.IAnalytics
import app.network.mivovia.MivoViaApi
import app.network.tts.TtsApi
import com.google.android.gms.internal.measurement.ServiceUrls
import config.AppUtils
import featureflags.FeatureFlags
import generator.GeneratorService
import json.JsonFormat
import media.MediaRepository
import mivovia.customize.MivoViaVideoTypeViewModel
import mivovia.customize.mvi.MivoViaCustomizeViewModel
import mivovia.sync.JalroBexViewModel
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import repository.AiVideoTemplateRepository
import repository.ITemplateRepository
import retrofit2.Retrofit
import scriptinput.ScriptInputViewModel
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import session.IUserSession
import subscription.ISubscriptionRepository
import upload.AssetUploader
import voice.IVoiceProvider

/**
 * The Koin module of the AI video from a topic or a script, loaded by LanrovoApp's Koin declaration:
 * its API (`v1/recommended`, on the main API's address), the generator that makes and follows the
 * videos, the AI video generator's view model (`JalroBexViewModel`, its mode from the route) and the
 * topic's screens' view models, with what they take.
 */
val mivoViaModule = module {
    single { retrofit(AppUtils.apiBaseUrl(), get()).create(MivoViaApi::class.java) }
    single { retrofit(ServiceUrls.ttsApi(), get()).create(TtsApi::class.java) }
    single { GeneratorService(get(), get(), get()) } binds arrayOf(IAiServices::class)
    single { AssetUploader(androidContext(), get()) }
    single { MediaRepository(get()) }
    single { Analytics(get()) } binds arrayOf(IAnalytics::class)
    single { FeatureFlags() }
    single { AiVideoSession(get(), get()) } binds arrayOf(IUserSession::class, ISubscriptionRepository::class, IVoiceProvider::class)
    factory<ITemplateRepository> { AiVideoTemplateRepository(get(), get(), androidContext()) }
    viewModel { JalroBexViewModel(get(), get(), get(), androidContext(), get(), get(), get(), get()) }
    viewModel { MivoViaVideoTypeViewModel(get()) }
    viewModel { MivoViaCustomizeViewModel(get(), get(), androidContext(), get(), get(), get(), get(), get()) }
    viewModel { MivoViaViewModel(get()) }
    single { retrofit(AiImageUrls.getAiImageApiUrl(), get()).create(ObmeLioApi::class.java) }
    single { AIImageModelSource(get(), get()) }
    factory { AiImageCredits(get()) }
    factory { AiImageCreditGate(get()) }
    viewModel { AIImageCustomizeViewModel(get(), get(), get(), TemplateLookup(get(), get(), FeatureFlag.AI_IMAGE_PACK), get()) }
    viewModel { ScriptInputViewModel(get(), get(), androidContext()) }
}

private fun retrofit(baseUrl: String, client: okhttp3.OkHttpClient): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
        .build()
