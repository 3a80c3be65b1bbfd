package app.screens

import android.net.Uri
import api.BillingApi
import app.billing.RecurrencePeriod
import app.dispatch2.CommandHandler
import app.dispatch2.MviEffect
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.subscription.Active
import app.subscription.Addon
import app.subscription.Closed
import app.subscription.LimitedImageModel
import app.subscription.LimitedImageModelQuality
import app.subscription.SubscriptionItemUiData
import app.subscription.SubscriptionStatus
import app.subscription.ui.SubscriptionEvent
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.jalvomex.R
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import text.ResourceText

/** What My subscriptions shows: a tab for the subscriptions in force and one for the closed ones (each only when it has any), and whether they are still loading. */
data class SubscriptionState(val subscriptionTabs: List<SubscriptionStatus>, val isLoading: Boolean = true) : UiState

/** What the page asks of the app's navigation. */
sealed class SubscriptionsAction {
    data object NavigateBack : SubscriptionsAction()
    data object OpenPaywall : SubscriptionsAction()
}

/** What the page opens. */
sealed class SubscriptionsEffect : MviEffect {
    /** A store's page where the user manages the subscription. */
    data class OpenManagePlan(val uri: Uri) : SubscriptionsEffect()

    /** The store's page where the user mends a failed payment. */
    data class OpenUpdatePayment(val uri: Uri) : SubscriptionsEffect()

    /** The paywall, to subscribe. */
    data object OpenSubscribe : SubscriptionsEffect()
}

/**
 * My subscriptions' reducer, as the merged app/launcher/Dispatcher's kind 5 reduces the page: the
 * loaded tabs replace the state; manage opens the store of the subscription's gateway ("google":
 * the Play store's subscriptions, "apple": the App Store's, else the web profile page); update
 * payment opens the Play store's subscriptions; subscribe opens the paywall.
 */
object SubscriptionsReducer : CommandHandler {
    private const val PLAY_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions"

    override fun handle(uiState: UiState): Any = uiState as SubscriptionState

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> {
        val state = uiState as SubscriptionState
        return when (val event = mviEvent as SubscriptionEvent) {
            is SubscriptionEvent.UpdateSubsTabs -> Pair(SubscriptionState(event.subsTabs, false), null)
            is SubscriptionEvent.ManagePlan -> Pair(
                state,
                SubscriptionsEffect.OpenManagePlan(
                    Uri.parse(
                        when (event.gateway) {
                            "google" -> PLAY_SUBSCRIPTIONS
                            "apple" -> "https://apps.apple.com/account/subscriptions"
                            else -> "https://www.videoeditor.example/profile/subscription"
                        },
                    ),
                ),
            )
            SubscriptionEvent.UpdatePayment -> Pair(state, SubscriptionsEffect.OpenUpdatePayment(Uri.parse(PLAY_SUBSCRIPTIONS)))
            SubscriptionEvent.Subscribe -> Pair(state, SubscriptionsEffect.OpenSubscribe)
        }
    }
}

/**
 * My subscriptions' view model (app/screens' SubscriptionsScreen; the plan picker's
 * app.subscription.SubscriptionViewModel is another): the user's subscriptions from the backend
 * (v1/subscriptions?status=all), as the page's tabs.
 */
class SubscriptionViewModel(private val api: BillingApi) :
    BaseMviViewModel<SubscriptionState, MviEvent, SubscriptionsEffect>(SubscriptionState(emptyList()), SubscriptionsReducer) {

    val effects: Flow<SubscriptionsEffect> get() = effectFlow

    init {
        viewModelScope.launch {
            val subscriptions = runCatching { api.getSubscriptions("all").body()?.data }.getOrNull().orEmpty()
            val (closed, open) = subscriptions.map(::uiData).partition { it.isClosed }
            dispatch(SubscriptionEvent.UpdateSubsTabs(listOfNotNull(open.takeIf { it.isNotEmpty() }?.let(::Active), closed.takeIf { it.isNotEmpty() }?.let(::Closed))))
        }
    }

    private fun uiData(data: SubscriptionData) = SubscriptionItemUiData(
        id = data.id,
        title = data.title,
        tariffId = data.tariffId,
        isClosed = data.isClosed,
        inGracePeriod = data.inGracePeriod,
        recurringText = ResourceText(
            when (data.recurrencePeriod) {
                RecurrencePeriod.Weekly -> R.string.purchases_subscriptions_weekly
                RecurrencePeriod.Monthly -> R.string.purchases_subscriptions_monthly
                RecurrencePeriod.Yearly -> R.string.purchases_subscriptions_yearly
                null -> null
            },
        ),
        startDate = date(data.startDate),
        endDate = date(data.endDate),
        gateway = data.gateway,
        addOns = data.addOns.mapTo(ArrayList()) { Addon(it.type, it.quantity) },
        // Unlimited videos need no line of their own (the duration's line follows).
        videoLimitInfo = if (data.videoUnlimited) ResourceText(null) else ResourceText(R.string.subscriptions_video_limit, data.videoLimitUpdateCount, data.videoUpdatePeriod),
        ttsCreditsInfo = null,
        aiCreditsInfo = data.credits.takeIf { it > 0.0 }?.let { ResourceText(R.string.available_credits, it.toLong().toString()) },
        // The AI models' names come from the models' lists, which this page does not load.
        unlimitedImageModelNames = ArrayList(),
        unlimitedVideoModelQualities = LinkedHashMap<LimitedImageModel, List<LimitedImageModelQuality>>(),
    )

    /** The day of a backend date (2026-01-31T10:00:00.000Z), as the user's locale writes it. */
    private fun date(value: String): String = runCatching {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(parser.parse(value)!!)
    }.getOrDefault(value)
}
