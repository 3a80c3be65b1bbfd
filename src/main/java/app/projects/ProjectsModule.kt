package app.projects

import org.koin.dsl.module

/**
 * The Koin module of the projects part, loaded by LanrovoApp's Koin declaration.
 */
val projectsModule = module {
}
