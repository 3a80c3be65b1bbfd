package app.voiceover

import org.koin.dsl.module

/**
 * The Koin module of the voiceOver part, loaded by LanrovoApp's Koin declaration.
 */
val voiceOverModule = module {
}
