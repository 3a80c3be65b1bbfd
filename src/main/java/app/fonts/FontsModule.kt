package app.fonts

import org.koin.dsl.module

/**
 * The Koin module of the fonts part, loaded by LanrovoApp's Koin declaration.
 */
val fontsModule = module {
}
