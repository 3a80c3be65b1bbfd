package app.intro

import org.koin.dsl.module

/**
 * The Koin module of the intro part, loaded by LanrovoApp's Koin declaration.
 */
val introModule = module {
}
