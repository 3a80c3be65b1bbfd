package actions

import app.actions2.NavigationEvent

/**
 * The app-level effect that opens the delete-account pages (nav_delete_account) from the account
 * page's delete row, as app/navigation/effects/EffectCollector handles it.
 */
data object OpenDeleteAccount : NavigationEvent()
