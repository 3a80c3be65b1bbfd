/*
 * Event that carries one MoreItem as its value-compared payload.
 */
package app.more

import app.more.MoreItem

data class MoreItemClick(val item: MoreItem) : SignEvent()
