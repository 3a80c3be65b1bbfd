package app.subscription

import app.flow3.StreamComponents
import app.flow3.SubscriptionRepository
import app.screens.SubscriptionViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin module of the subscription part, loaded by LanrovoApp's Koin declaration: the stored
 * subscriptions and what their sync needs, and My subscriptions' view model.
 */
val subscriptionModule = module {
    single { SubscriptionRepository(get(), get(), get()) }
    single { StreamComponents(get(), get(), get()) }
    viewModel { SubscriptionViewModel(get()) }
}
