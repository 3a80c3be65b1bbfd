package app.subscription

import org.koin.dsl.module

/**
 * The Koin module of the subscription part, loaded by LanrovoApp's Koin declaration.
 */
val subscriptionModule = module {
}
