package app.account.screen

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.settings.items.DefaultVisibilitySetting
import app.settings.items.DeleteAccountSetting
import app.settings.items.PasswordSetting
import app.settings.items.SettingGroup
import app.settings.items.Toggleable
import app.settings.items.UserNameSetting
import com.lanrovo.core.models.Avatar
import com.lanrovo.lanrovo.auth.model.AuthUser

/**
 * The account page's reducer: the session's user fills the card (a sub-user's page holds only its
 * email and notifications), the plans in force decide whether the card offers an upgrade, a switch
 * row turns over, and a tapped row becomes the page it opens.
 */
object MyAccountReducer : CommandHandler {

    override fun handle(uiState: UiState): Any = uiState as MyAccountScreenState

    private fun sameRows(a: List<SettingGroup>, b: List<SettingGroup>): Boolean =
        a.size == b.size && a.zip(b).all { (x, y) -> x.items.map { it::class } == y.items.map { it::class } }

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> {
        val state = uiState as MyAccountScreenState
        return when (val action = mviEvent as MyAccountAction) {
            is OnUserData -> {
                val user = action.user as? AuthUser ?: return Pair(state, null)
                val subUser = user.subUserId != -1
                // The rows are kept (with their switches) while the kind of user stays the same.
                val items = when {
                    subUser -> if (sameRows(state.items, SettingGroup.secondaryGroups)) state.items else SettingGroup.secondaryGroups
                    sameRows(state.items, SettingGroup.secondaryGroups) -> SettingGroup.primaryGroups
                    else -> state.items
                }
                Pair(
                    state.copy(
                        firstName = user.firstName,
                        lastName = user.lastName,
                        email = user.email,
                        userId = user.userId,
                        userAvatar = Avatar(user.userIconIndex, user.userColorIndex, user.userAvatarFilePath),
                        items = items,
                    ),
                    null,
                )
            }
            // An upgrade is offered until a plan in force gives the most (unlimited AI image models),
            // as the home screen offers it.
            is OnSubscription -> Pair(state.copy(hasUpgradeButton = action.subs.none { it.unlimitedAiImageModels.isNotEmpty() }), null)
            is OnCheckChange -> Pair(
                state.copy(items = state.items.map { group ->
                    if (action.item in group.items) {
                        group.restrictTo(ArrayList(group.items.map { if (it == action.item) (it as Toggleable).toggle() else it }))
                    } else {
                        group
                    }
                }),
                null,
            )
            is OnClickedAccountItem -> Pair(
                state,
                when (action.accountItem) {
                    UserNameSetting.INSTANCE -> OpenEditName
                    PasswordSetting.INSTANCE -> OpenChangePassword
                    DefaultVisibilitySetting.INSTANCE -> OpenDefaultVisibility
                    DeleteAccountSetting.INSTANCE -> OpenDeleteAccount
                    else -> null
                },
            )
        }
    }
}
