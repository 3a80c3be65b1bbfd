package app.music

import org.koin.dsl.module

/**
 * The Koin module of the music part, loaded by LanrovoApp's Koin declaration.
 */
val musicModule = module {
}
