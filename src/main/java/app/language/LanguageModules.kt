package app.language

import org.koin.dsl.module

/**
 * The Koin module of the language part, loaded by LanrovoApp's Koin declaration.
 */
val languageModule = module {
}
