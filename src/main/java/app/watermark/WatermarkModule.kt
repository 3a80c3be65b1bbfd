package app.watermark

import org.koin.dsl.module

/**
 * The Koin module of the watermark part, loaded by LanrovoApp's Koin declaration.
 */
val watermarkModule = module {
}
