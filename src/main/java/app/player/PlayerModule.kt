package app.player

import org.koin.dsl.module

/**
 * The Koin module of the player part, loaded by LanrovoApp's Koin declaration.
 */
val playerModule = module {
}
