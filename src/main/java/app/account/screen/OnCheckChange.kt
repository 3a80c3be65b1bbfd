/*
 * Action carrying a toggleable setting row whose switch should flip.
 */
package app.account.screen

import app.settings.items.SettingItem

data class OnCheckChange(val item: SettingItem) : MyAccountAction()
