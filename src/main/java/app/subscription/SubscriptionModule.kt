package app.subscription

import app.flow3.StreamComponents
import app.flow3.SubscriptionRepository
import org.koin.dsl.module

/**
 * The Koin module of the subscription part, loaded by LanrovoApp's Koin declaration: the stored
 * subscriptions and what their sync needs.
 */
val subscriptionModule = module {
    single { SubscriptionRepository(get(), get(), get()) }
    single { StreamComponents(get(), get(), get()) }
}
