package app.billing

import org.koin.dsl.module

/**
 * The Koin module of the billing part, loaded by LanrovoApp's Koin declaration.
 */
val billingModule = module {
}
