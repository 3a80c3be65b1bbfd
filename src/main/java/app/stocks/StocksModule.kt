package app.stocks

import app.picker.MediaSearchRepository
import app.stock2.StockApi
import com.google.android.gms.internal.measurement.ServiceUrls
import com.squareup.moshi.Moshi
import mediapicker.MediaSearchViewModel
import mediaselection.MediaSelectionViewModel
import app.viewmodel.MyMediaViewModel
import app.viewmodel.MyAIMediaController
import com.lanrovo.redwood.media.myaimedia.MyAIMediaViewModel
import viewmodels.UploadsViewModel
import org.koin.android.ext.koin.androidContext
import app.navigation.api.AuthNavigation
import app.navigation3.AuthNavigator
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Koin module of the stocks part, loaded by LanrovoApp's Koin declaration: the stock API on
 * the main API's address, the picker's stock search over it (one for the app, as the search view
 * model resets it when it goes) and the stock tab's view model.
 */
val stocksModule = module {
    single {
        Retrofit.Builder()
            .baseUrl(ServiceUrls.videoApi())
            .client(get<OkHttpClient>())
            .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .build()
            .create(StockApi::class.java)
    }
    single { MediaSearchRepository(get()) }
    viewModel { MediaSearchViewModel(get(), get(), get()) }
    // The media picker's own view model, and the sign-in the stock tab's button opens (the
    // definition the merged app/dispatch4/LambdaDispatcher makes).
    viewModel { MediaSelectionViewModel() }
    // The picker's device tabs, its uploads (the activity's) and its AI media tab.
    viewModel { MyMediaViewModel(androidContext()) }
    viewModel { UploadsViewModel(UploadsViewModel.UploadsSession(get())) }
    viewModel { MyAIMediaViewModel(get(), get()) }
    single { app.aihistory.AiMediaRepository(get(), get()) }
    // An AI history item's details (ValnoTraRoute): its kind's history and the models of its kind.
    single { app.imagedata.ImageHistoryRepository(get()) }
    single { app.videodata.VideoHistoryRepository(get()) }
    single<app.lookup.AiFeatureRegistry>(org.koin.core.qualifier.named("IMAGE")) { app.lookup.ImageModelRegistry(get()) }
    single<app.lookup.AiFeatureRegistry>(org.koin.core.qualifier.named("VIDEO")) { app.lookup.VideoModelRegistry(get()) }
    viewModel { params ->
        val history = params.get<app.historydata.HistoryRepository>()
        ai.history.details.ValnoTraViewModel(get(), history, get(org.koin.core.qualifier.named(history.type.name)), params.get())
    }
    viewModel { MyAIMediaController() }
    // The AI generators' history pages (app/history/HistoryComposables): the history of their kind.
    single { app.download.MediaDownloader(get()) }
    viewModel { params -> app.viewmodel.ProcessingUseCase(get(), params.get(), get(), androidContext()) }
    single<AuthNavigation> { AuthNavigator() }
}
