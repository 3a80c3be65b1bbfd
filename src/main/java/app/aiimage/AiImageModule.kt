package app.aiimage

import org.koin.dsl.module

/**
 * The Koin module of the aiImage part, loaded by LanrovoApp's Koin declaration.
 */
val aiImageModule = module {
}
