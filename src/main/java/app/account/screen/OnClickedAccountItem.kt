/*
 * Action carrying the setting row the user tapped on the account page.
 */
package app.account.screen

import app.settings.items.SettingItem

data class OnClickedAccountItem(val accountItem: SettingItem) : MyAccountAction()
