package app.profile

import org.koin.dsl.module

/**
 * The Koin module of the profile part, loaded by LanrovoApp's Koin declaration.
 */
val profileModule = module {
}
