package app.preview

import org.koin.dsl.module

/**
 * The Koin module of the preview part, loaded by LanrovoApp's Koin declaration.
 */
val previewModule = module {
}
