package app.slideshow

import org.koin.dsl.module

/**
 * The Koin module of the slideshow part, loaded by LanrovoApp's Koin declaration.
 */
val slideshowModule = module {
}
