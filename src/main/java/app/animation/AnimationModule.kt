package app.animation

import org.koin.dsl.module

/**
 * The Koin module of the animation part, loaded by LanrovoApp's Koin declaration.
 */
val animationModule = module {
}
