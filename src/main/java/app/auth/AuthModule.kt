package app.auth

import org.koin.dsl.module

/**
 * The Koin module of the auth part, loaded by LanrovoApp's Koin declaration.
 */
val authModule = module {
}
