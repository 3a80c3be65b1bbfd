/*
 * Jetpack Compose screens for a subscription: an empty state with a call to subscribe, a banner
 * for a failed renewal, and a details card for an active plan. The details card stacks labelled
 * rows with dividers between them. Unless the item asks for extra space, it then adds an
 * expandable add-on list and a list of checkmarked features built from SubscriptionItemUiData.
 * User actions leave through callbacks or SubscriptionEvent values, so these functions hold no
 * state apart from the add-on list's local expanded flag.
 */
package app.subscription.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanrovo.jalvomex.R
import app.subscription.SubscriptionItemUiData

/**
 * Builds a checkmarked feature list in a fixed order. Video-duration, premium-templates and scenes
 * rows always appear; the others appear only when their data exists. A null result from asString,
 * or a null credits field, skips that row instead of showing an empty line.
 */
@Composable
private fun SubscriptionText(item: SubscriptionItemUiData) {
    val imageModelNames = item.unlimitedImageModelNames
    val context = LocalContext.current
    Column(modifier = Modifier.padding(top = 8.dp, bottom = 12.dp)) {
        // Unlike the credits fields, videoLimitInfo is not nullable, but its asString result can
        // still be null, so it is checked before use.
        val videoLimitText = item.videoLimitInfo.asString(context)
        if (videoLimitText != null) {
            Callback(videoLimitText)
        }
        Callback(stringResource(R.string.unlimited_video_duration))
        val ttsCreditsText = item.ttsCreditsInfo?.asString(context)
        if (ttsCreditsText != null) {
            Callback(ttsCreditsText)
        }
        val aiCreditsText = item.aiCreditsInfo?.asString(context)
        if (aiCreditsText != null) {
            Callback(aiCreditsText)
        }
        // The model names are merged into one row rather than one row per name, so ["A", "B"] is
        // shown as "A, B".
        if (imageModelNames.isNotEmpty()) {
            Callback(
                stringResource(
                    R.string.purchases_subscriptions_unlimited_ai_image_models,
                    imageModelNames.joinToString(", ")
                )
            )
        }
        // Each map entry makes its own row, so an entry "M" to ["x", "y"] fills the format string
        // with "M" and "x, y". Rows follow the map's iteration order.
        for ((key, value) in item.unlimitedVideoModelQualities) {
            Callback(
                stringResource(
                    R.string.purchases_subscriptions_unlimited_ai_video_models,
                    key,
                    value.joinToString(", ")
                )
            )
        }
        Callback(stringResource(R.string.premium_templates_and_scenes))
    }
}

/**
 * Draws one feature line: a 16dp check icon followed by the text, both tinted onSurface. The
 * icon's name is used as its content description.
 */
@Composable
private fun Callback(text: String) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = checkIcon,
            contentDescription = checkIcon.name,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * The header row toggles a local expanded flag that starts collapsed. The arrow rotation and the
 * AnimatedVisibility both follow that flag.
 */
@Composable
private fun AddOnList(addOns: ArrayList<*>) {
    // Because the flag is remembered and not saved, the list collapses again whenever this
    // composable leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Rotates the expand arrow when the list is opened
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180.0f else 0.0f,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 200.0f)
    )
    // The whole width of the row is clickable, not only the arrow icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .clickable {
                expanded = !expanded
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.add_on),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        // The weighted spacer pushes the arrow to the far end of the row.
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = expandIcon,
            contentDescription = expandIcon.name,
            modifier = Modifier.graphicsLayer { rotationZ = rotation },
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
    div(Modifier.padding(top = 20.dp))
    AnimatedVisibility(visible = expanded, enter = expandVertically(), exit = shrinkVertically()) {
        ActionDelegate(addOns)
    }
}

/**
 * The full-screen message is centered vertically and horizontally, and its bottom padding reserves
 * BottomBarHeight. The caller's modifier is applied only to the Button, not to the outer Column.
 */
@Composable
internal fun NoSubscriptionContent(modifier: Modifier = Modifier, onEvent: (SubscriptionEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 65.dp)
            .padding(bottom = BottomBarHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.img_no_subscription),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.subscription_without_limits),
            modifier = Modifier.padding(top = 24.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = stringResource(R.string.subscription_title),
            modifier = Modifier.padding(top = 12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // PaddingValues() removes the button's default content padding. The caller's modifier can
        // supply size or padding instead.
        Button(
            onClick = { onEvent(SubscriptionEvent.Subscribe) },
            modifier = modifier.padding(top = 32.dp),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues()
        ) {
            Text(text = stringResource(R.string.get_premium))
        }
    }
}

/**
 * The caller's modifier goes on the outer row here. Only the "update payment" text reacts to taps,
 * not the rest of the card.
 */
@Composable
internal fun PaymentFailedContent(modifier: Modifier = Modifier, onUpdatePayment: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.outline)
            .padding(horizontal = 12.dp, vertical = 16.dp)
    ) {
        Icon(
            imageVector = paymentFailedIcon,
            contentDescription = paymentFailedIcon.name,
            modifier = Modifier.size(32.dp)
        )
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(
                text = stringResource(R.string.general_renewFailed),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stringResource(R.string.update_payment),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable { onUpdatePayment() },
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

/**
 * The title sits at the start and the value at the end, because the weighted spacer takes the free
 * space between them. An optional trailing composable is drawn after the value.
 */
@Composable
private fun LabeledRow(title: String, value: String, trailing: (@Composable () -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp)
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.surfaceVariant,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        if (trailing != null) {
            trailing()
        }
    }
}

/**
 * The parameter has the same name as its type, so inside the body SubscriptionItemUiData refers to
 * the value passed in. The card's rows are header, status, recurring, start date and end date,
 * with dividers between them.
 */
@Composable
internal fun SubscriptionDetails(
    modifier: Modifier = Modifier,
    SubscriptionItemUiData: SubscriptionItemUiData,
    onManagePlan: () -> Unit
) {
    val addOns = SubscriptionItemUiData.addOns
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.outlineVariant)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
        ) {
            PlanHeader(SubscriptionItemUiData, onManagePlan)
        }
        div()
        // The status row passes an empty value, so the badge in the trailing slot is its only
        // visible content.
        LabeledRow(
            title = stringResource(R.string.subscriptions_status),
            value = "",
            trailing = { SubscriptionStatusBadge(SubscriptionItemUiData) }
        )
        div()
        // If the recurring text resolves to null, the row shows an empty value rather than
        // failing.
        LabeledRow(
            title = stringResource(R.string.subscriptions_recurring),
            value = SubscriptionItemUiData.recurringText.asString(LocalContext.current) ?: ""
        )
        div()
        LabeledRow(title = stringResource(R.string.subscriptions_startDate), value = SubscriptionItemUiData.startDate)
        div()
        LabeledRow(title = stringResource(R.string.subscriptions_endDate), value = SubscriptionItemUiData.endDate)
        div()
        // When withExtraSpace is true, the card stops after the dates, and the add-ons and feature
        // list are left out. When it is false, the add-on section is shown only if the list has
        // entries, but the feature list is always shown.
        if (!SubscriptionItemUiData.withExtraSpace) {
            div()
            if (addOns.isNotEmpty()) {
                AddOnList(addOns)
            }
            SubscriptionText(SubscriptionItemUiData)
        }
    }
}
