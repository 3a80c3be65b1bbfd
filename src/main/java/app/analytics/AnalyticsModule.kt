package app.analytics

import app.paywall.analytics.AnalyticsTracker
import org.koin.dsl.module

/**
 * The Koin module of the analytics part, loaded by LanrovoApp's Koin declaration: the tracker
 * that reports actions with the user's id.
 */
val analyticsModule = module {
    single { AnalyticsTracker(get(), get(), get()) }
}
