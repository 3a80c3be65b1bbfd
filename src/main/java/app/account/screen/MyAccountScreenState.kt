/*
 * Holds what the account page displays: the user's names, email, id and avatar, whether an upgrade
 * button shows, and the grouped setting rows.
 */
package app.account.screen

import app.dispatch2.UiState
import app.settings.items.SettingGroup
import com.lanrovo.core.models.Avatar

data class MyAccountScreenState(
    val firstName: String,
    val lastName: String,
    val email: String,
    val userId: Int,
    val userAvatar: Avatar?,
    val hasUpgradeButton: Boolean,
    val items: List<SettingGroup>,
) : UiState {
    companion object {
        /**
         * Starting state: blank text, userId -1, no avatar and no upgrade button; the rows start
         * as SettingGroup.primaryGroups.
         */
        val EMPTY: MyAccountScreenState = MyAccountScreenState(
            firstName = "",
            lastName = "",
            email = "",
            userId = -1,
            userAvatar = null,
            hasUpgradeButton = false,
            items = SettingGroup.primaryGroups
        )
    }
}
