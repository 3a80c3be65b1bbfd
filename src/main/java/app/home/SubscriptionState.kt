package app.home

import android.content.Context
import com.lanrovo.jalvomex.R

/**
 * What the home screen's top bar offers for the user's subscriptions: nothing (NONE: a plan in
 * force gives all), an upgrade of the plan in force, or a subscription (no plan in force).
 */
enum class SubscriptionState(val title: Title) {
    NONE(Title(null)),
    UPGRADE(Title(R.string.home_upgrade)),
    SUBSCRIBE(Title(R.string.home_subscribe));

    /** The top bar's upgrade text, a string resource; none (empty) for NONE. */
    class Title(private val resId: Int?) {
        fun resolve(context: Context): String = resId?.let { context.getString(it) } ?: ""
    }
}
