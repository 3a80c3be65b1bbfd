/*
 * A screen event that carries one MoreItem as its action type.
 */
package app.navigation.actions

import app.more.MoreItem

data class HandleMoreScreenActions(
    val actionType: MoreItem
) : ScreenEvent()
