package app.gallery

import org.koin.dsl.module

/**
 * The Koin module of the gallery part, loaded by LanrovoApp's Koin declaration.
 */
val galleryModule = module {
}
