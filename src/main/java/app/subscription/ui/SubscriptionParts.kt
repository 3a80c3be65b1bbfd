package app.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.subscription.Addon
import app.subscription.SubscriptionItemUiData
import com.lanrovo.jalvomex.R

// The parts of the subscription pages (SubscriptionScreens.kt) that the tree does not hold.

/** The height of the main screen's tab bar, which the pages keep clear of. */
val BottomBarHeight = 80.dp

/** An icon the tree does not hold: a plain square (missing art). */
private fun placeholderIcon(name: String) = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
    path(fill = SolidColor(Color.Gray)) {
        moveTo(4f, 4f); lineTo(20f, 4f); lineTo(20f, 20f); lineTo(4f, 20f); close()
    }
}.build()

val checkIcon: ImageVector = placeholderIcon("check")
val expandIcon: ImageVector = placeholderIcon("expand")
val paymentFailedIcon: ImageVector = placeholderIcon("paymentFailed")

/** A line between the rows of a card. */
@Composable
fun div(modifier: Modifier = Modifier) = HorizontalDivider(modifier)

/**
 * A closed subscription's card ends after its end date: what it gave (add-ons and features) is
 * shown for the subscriptions in force only.
 */
val SubscriptionItemUiData.withExtraSpace: Boolean get() = isClosed

/** The add-ons of a subscription, one line each: the kind and how many. */
@Composable
fun ActionDelegate(addOns: ArrayList<*>) {
    Column {
        for (addOn in addOns.filterIsInstance<Addon>()) {
            val title = when (addOn.type) {
                "storage" -> stringResource(R.string.add_on_storage)
                else -> stringResource(R.string.add_on_premium_website)
            }
            Text("${addOn.quantity} × $title", Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleLarge)
        }
    }
}

/** A card's head: the plan's title and, while it is in force, its manage button. */
@Composable
fun ConstraintLayoutScope.PlanHeader(item: SubscriptionItemUiData, onManagePlan: () -> Unit) {
    val (title, manage) = createRefs()
    Text(item.title, Modifier.constrainAs(title) { start.linkTo(parent.start); centerVerticallyTo(parent) }, style = MaterialTheme.typography.headlineSmall)
    if (!item.isClosed) {
        TextButton(onClick = onManagePlan, modifier = Modifier.constrainAs(manage) { end.linkTo(parent.end); centerVerticallyTo(parent) }) {
            Text(stringResource(R.string.manage_plan))
        }
    }
}

/** The subscription's status: open, or closed. */
@Composable
fun SubscriptionStatusBadge(item: SubscriptionItemUiData) {
    Row(
        Modifier.clip(RoundedCornerShape(28.dp))
            .background(if (item.isClosed) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.primaryContainer)
            .padding(horizontal = 12.dp, vertical = 4.dp),
    ) {
        Text(stringResource(if (item.isClosed) R.string.subscriptions_status_closed else R.string.subscriptions_status_open))
    }
}
