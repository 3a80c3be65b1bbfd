package app.analytics

import org.koin.dsl.module

/**
 * The Koin module of the analytics part, loaded by LanrovoApp's Koin declaration.
 */
val analyticsModule = module {
}
