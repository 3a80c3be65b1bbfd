package app.library

import org.koin.dsl.module

/**
 * The Koin module of the library part, loaded by LanrovoApp's Koin declaration.
 */
val libraryModule = module {
}
