package app.rendering

import org.koin.dsl.module

/**
 * The Koin module of the rendering part, loaded by LanrovoApp's Koin declaration.
 */
val renderingModule = module {
}
