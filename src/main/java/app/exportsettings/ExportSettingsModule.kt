package app.exportsettings

import org.koin.dsl.module

/**
 * The Koin module of the exportSettings part, loaded by LanrovoApp's Koin declaration.
 */
val exportSettingsModule = module {
}
