/*
 * Registers BillingManager in Koin as a factory, so each request builds a new instance.
 */
package di.factories

import app.billing2.BillingManager
import app.billing2.ListenerType
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Factory scoped services:
 *  - New instance every time it is requested
 */
val FactoryModule = module {

    // Both API keys are read from Koin properties by name. bind also lets callers resolve the
    // instance as ListenerType, and that too yields a fresh instance each time.
    factory {
        BillingManager(
            context = androidContext(),
            privateKeyString = getProperty("ENV_INAPP_KEY"),
            revenueCatApiKey = getProperty("ENV_REVENUECAT_KEY"),
            listener = get(),
            analyticsBillingManager = get(),
        )
    } bind ListenerType::class
}
