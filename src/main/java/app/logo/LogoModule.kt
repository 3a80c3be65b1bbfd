package app.logo

import org.koin.dsl.module

/**
 * The Koin module of the logo part, loaded by LanrovoApp's Koin declaration.
 */
val logoModule = module {
}
