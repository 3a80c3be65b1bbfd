package app.stocks

import org.koin.dsl.module

/**
 * The Koin module of the stocks part, loaded by LanrovoApp's Koin declaration.
 */
val stocksModule = module {
}
