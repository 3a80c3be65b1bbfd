package app.settings

import org.koin.dsl.module

/**
 * The Koin module of the settings part, loaded by LanrovoApp's Koin declaration.
 */
val settingsModule = module {
}
