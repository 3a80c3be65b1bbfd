package app.config

import app.redwood.MainViewModel
import app.review.AppReviewManager
import app.sync3.SyncScheduler
import app.sync3.WorkSyncScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import prefs.AppPreferences
import startup.AppInitializer

/**
 * The Koin module of the config part, loaded by LanrovoApp's Koin declaration: the app-wide
 * coroutine scope, the main preference file, the review manager, the background sync's scheduler,
 * the start work and the main screen's view model (version, maintenance and supported-type
 * checks; as app/compose5/ServiceFactory kind 22 builds it).
 */
val configModule = module {
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    single { AppPreferences }
    single { AppReviewManager(get(), get(), get()) }
    single<SyncScheduler> { WorkSyncScheduler(get()) }
    single { AppInitializer(get()) }
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
