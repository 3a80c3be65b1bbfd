/*
 * Acts as an ActionCallback that, when invoked, resolves one dependency from the scope KoinAccess
 * returns for the owning ActivityHost, picked by kind.
 */
package app.injection

import app.genai.ui.KoinAccess
import app.navigation.api.PaywallNavigator
import app.network2.FlowChannelHolder
import app.paywall.analytics.AnalyticsTracker
import callbacks.ActionCallback

class ServiceProvider(
    val owner: ActivityHost,
    val kind: Int,
) : ActionCallback {
    // kind selects which dependency is resolved from the owner's scope
    override fun invoke(): Any? {
        // The scope is looked up on each call rather than held, so every invocation performs a
        // fresh resolution.
        return when (kind) {
            0 -> {
                KoinAccess.getScope(owner).get(
                    AnalyticsTracker::class,
                    null,
                    null,
                )
            }

            1 -> {
                KoinAccess.getScope(owner).get(
                    FlowChannelHolder::class,
                    null,
                    null,
                )
            }

            else -> {
                // Kind 2 and every other value not matched above, negatives included, resolve
                // PaywallNavigator.
                KoinAccess.getScope(owner).get(
                    PaywallNavigator::class,
                    null,
                    null,
                )
            }
        }
    }
}
