package app.projects

import org.koin.dsl.module

/**
 * The Koin module of the projectRepository part, loaded by LanrovoApp's Koin declaration.
 */
val projectRepositoryModule = module {
}
