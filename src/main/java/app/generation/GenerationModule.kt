package app.generation

import org.koin.dsl.module

/**
 * The Koin module of the generation part, loaded by LanrovoApp's Koin declaration.
 */
val generationModule = module {
}
