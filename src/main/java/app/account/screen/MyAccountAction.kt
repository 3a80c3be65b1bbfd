/*
 * Base type for the account page's actions, each one an MviEvent.
 */
package app.account.screen

import app.dispatch2.MviEvent

sealed class MyAccountAction : MviEvent
