package app.templates

import org.koin.dsl.module

/**
 * The Koin module of the templates part, loaded by LanrovoApp's Koin declaration.
 */
val templatesModule = module {
}
