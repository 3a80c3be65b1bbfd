package app.config

import app.review.AppReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.dsl.module
import prefs.AppPreferences

/**
 * The Koin module of the config part, loaded by LanrovoApp's Koin declaration: the app-wide
 * coroutine scope, the main preference file and the review manager.
 */
val configModule = module {
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    single { AppPreferences }
    single { AppReviewManager(get(), get(), get()) }
}
