/*
 * Returns, by kind, the result of lo.p_2.s(app).f for one class: 0 for AppService, 1 for
 * AppReviewManager, any other for RestrictionManager.
 */
package app.redwood

import com.lanrovo.lanrovo.LanrovoApp

class ServiceLookup(val app: LanrovoApp, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            lo.p_2.s(app).f(app.billing.AppService::class, null, null)
        }

        1 -> {
            lo.p_2.s(app).f(app.review.AppReviewManager::class, null, null)
        }

        else -> {
            lo.p_2.s(app).f(app.paywall.analytics.RestrictionManager::class, null, null)
        }
    }
}
