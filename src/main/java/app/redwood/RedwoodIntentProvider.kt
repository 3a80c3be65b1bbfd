/*
 * Returns one of two results for a RedwoodActivity, chosen by kind. Kind 0 returns
 * RedwoodArguments from the launching intent. Any other kind opens the navigator with a REDWOOD
 * restriction for BLOCKED_COUNTRY and returns Unit.
 */
package app.redwood

import android.os.Parcelable
import com.lanrovo.lanrovo.RedwoodActivity

class RedwoodIntentProvider(val activity: RedwoodActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val list = activity.intent.getParcelableArrayListExtra<Parcelable>("media") ?: emptyList<Parcelable>()
            // -1 marks an absent project id and becomes null; a missing media list becomes an
            // empty list.
            val projectId = activity.intent.getLongExtra("EXTRA_PROJECT_ID", -1L)
            rv.RedwoodArguments.of(list, if (projectId != -1L) projectId else null)
        }

        else -> {
            activity.navigator.open(
                activity,
                restriction = app.paywall.analytics.Restriction(app.paywall.analytics.Feature.REDWOOD, reason = app.paywall.analytics.RestrictionReason.BLOCKED_COUNTRY),
            )
            Unit
        }
    }
}
