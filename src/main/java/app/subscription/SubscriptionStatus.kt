package app.subscription

import androidx.annotation.StringRes
import app.subscription.SubscriptionItemUiData as SubscriptionModel

/**
 * A tab of My subscriptions: the user's subscriptions in one state (Active, Closed), under the
 * tab's title.
 */
sealed class SubscriptionStatus(@StringRes val titleRes: Int) {
    abstract val subsList: List<SubscriptionModel>
}
