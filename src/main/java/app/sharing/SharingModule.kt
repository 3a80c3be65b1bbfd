package app.sharing

import org.koin.dsl.module

/**
 * The Koin module of the sharing part, loaded by LanrovoApp's Koin declaration.
 */
val sharingModule = module {
}
