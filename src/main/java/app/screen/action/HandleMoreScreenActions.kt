/*
 * Screen event carrying one MoreItem as the action type to handle.
 */
package app.screen.action

import app.more.MoreItem

data class HandleMoreScreenActions(val actionType: MoreItem) : ScreenEvent()
