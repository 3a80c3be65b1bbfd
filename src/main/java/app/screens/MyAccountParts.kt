/*
 * Draws the account page's pieces in Compose: a title bar with back, the user's card with a
 * coloured initials avatar and an optional upgrade button, and the lazy list of setting groups
 * read from MyAccountScreenState. Clicks leave through callbacks instead of being handled here.
 * handleMyAccountEffect turns the page's effects into AccountNavigator calls that open the
 * edit-name, change-password, default-visibility and delete-account pages.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.screen.MyAccountEffect
import app.account.screen.MyAccountScreenState
import app.account.screen.OpenChangePassword
import app.account.screen.OpenDefaultVisibility
import app.account.screen.OpenDeleteAccount
import app.account.screen.OpenEditName
import app.settings.items.EmailSetting
import app.settings.items.SettingItem
import app.settings.items.Toggleable
import app.settings.items.UserNameSetting
import com.lanrovo.core.models.Avatar
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.StateFlow

/** The value of a view model's state, read again on each change. */
@Composable
fun <T> StateFlow<T>.collectAsStateValue(): T = collectAsState().value

/** The page's title bar: back and the title. */
@Composable
fun AppBar(title: String, onBackClick: () -> Unit) {
    // Vertical centring keeps the back icon level with the title whatever the title style's
    // height.
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) {
            Icon(painterResource(R.drawable.ic_back_icon), contentDescription = null)
        }
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/** The avatar colours the account's colour index picks from. */
private val avatarColors = listOf(
    Color(0xFF7E57C2), Color(0xFF26A69A), Color(0xFF4A7BD0), Color(0xFFEF6C00), Color(0xFFD81B60), Color(0xFF5D8A3A),
)

/**
 * The user's card: the avatar (the initials on the account's colour), name and email, its edit
 * button, and an upgrade while a better plan can be bought.
 */
@Composable
fun PlanCard(
    modifier: Modifier,
    firstName: String,
    lastName: String,
    email: String,
    avatar: Avatar?,
    isUpgradeShown: Boolean,
    onEditProfileClicked: () -> Unit,
    onUpgrade: () -> Unit,
) {
    Column(modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // floorMod keeps the index inside the palette even for negative values: colour index 7
            // picks entry 1, -1 picks entry 5, and a null avatar uses entry 0. Clipping before the
            // background makes the fill a circle.
            Box(
                Modifier.size(56.dp).clip(CircleShape).background(avatarColors[Math.floorMod(avatar?.colorIndex ?: 0, avatarColors.size)]),
                contentAlignment = Alignment.Center,
            ) {
                // take(1) yields an empty string for an empty name, so a user with only a first
                // name shows one letter and one with neither shows an empty circle.
                Text("${firstName.take(1)}${lastName.take(1)}".uppercase(), color = Color.White)
            }
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                // trim drops the space left over when either name is empty.
                Text("$firstName $lastName".trim(), style = MaterialTheme.typography.titleMedium)
                Text(email, style = MaterialTheme.typography.bodyMedium)
            }
            TextButton(onClick = onEditProfileClicked) { Text(stringResource(R.string.edit_tool)) }
        }
        // The caller decides when the upgrade is offered; the button spans the card's width below
        // the row.
        if (isUpgradeShown) {
            Button(onClick = onUpgrade, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                Text(stringResource(R.string.editor_alert_upgrade))
            }
        }
    }
}

/**
 * The page's setting groups: each group's title and its rows (the user's name and email as they
 * are, the others by their title); a row opens its page, a switch row turns over.
 */
fun LazyListScope.accountItems(
    state: MyAccountScreenState,
    onItemClicked: (SettingItem) -> Unit,
    onItemAction: (SettingItem) -> Unit,
) {
    // Each group becomes one lazy-list item, so its title and rows are laid out together in one
    // Column, not as separate list entries.
    items(state.items) { group ->
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            group.titleRes?.let { Text(stringResource(it), style = MaterialTheme.typography.bodySmall) }
            // In the row's modifier, clickable comes before padding, so the padded area takes the
            // tap as well.
            group.items.forEach { item ->
                Row(
                    Modifier.fillMaxWidth().clickable { onItemClicked(item) }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(item.style, contentDescription = null, modifier = Modifier.size(24.dp))
                    // The name and email rows show the account's own values in place of a title.
                    // Any other item uses its titleRes, or an empty label when it has none.
                    val label = when (item) {
                        UserNameSetting.INSTANCE -> "${state.firstName} ${state.lastName}".trim()
                        EmailSetting.INSTANCE -> state.email
                        else -> item.titleRes?.let { stringResource(it) }.orEmpty()
                    }
                    Text(label, Modifier.weight(1f).padding(horizontal = 12.dp))
                    if (item is Toggleable) {
                        // The switch ignores the new checked value and only reports the item. It
                        // shows item.isChecked, so it moves only once the state's items change.
                        Switch(checked = item.isChecked, onCheckedChange = { onItemAction(item) })
                    }
                }
            }
        }
    }
}

/** What the page's effects open. */
fun handleMyAccountEffect(
    effect: MyAccountEffect,
    navigator: AccountNavigator,
    context: Context,
    state: MyAccountScreenState,
    parentNavigator: AccountNavigator,
) {
    // Each of the four effects maps to one navigator call. Delete-account runs the callback
    // AccountNavigator was built with, while the other three navigate to their routes.
    when (effect) {
        OpenEditName -> navigator.openEditName()
        OpenChangePassword -> navigator.openChangePassword()
        OpenDefaultVisibility -> navigator.openDefaultVisibility()
        OpenDeleteAccount -> navigator.openDeleteAccount()
    }
}
