package app.redwoodexport

import org.koin.dsl.module

/**
 * The Koin module of the redwoodExport part, loaded by LanrovoApp's Koin declaration.
 */
val redwoodExportModule = module {
}
