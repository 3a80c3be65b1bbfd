package app.search

import org.koin.dsl.module

/**
 * The Koin module of the search part, loaded by LanrovoApp's Koin declaration.
 */
val searchModule = module {
}
