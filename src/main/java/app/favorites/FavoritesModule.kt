package app.favorites

import org.koin.dsl.module

/**
 * The Koin module of the favorites part, loaded by LanrovoApp's Koin declaration.
 */
val favoritesModule = module {
}
