package app.scenes

import org.koin.dsl.module

/**
 * The Koin module of the scenes part, loaded by LanrovoApp's Koin declaration.
 */
val scenesModule = module {
}
