package app.onboarding

import org.koin.dsl.module

/**
 * The Koin module of the onboarding part, loaded by LanrovoApp's Koin declaration.
 */
val onboardingModule = module {
}
