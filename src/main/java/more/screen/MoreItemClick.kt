/*
 * Action carrying the MoreItem the user clicked on the More screen.
 */
package more.screen

import app.more.MoreItem

data class MoreItemClick(val item: MoreItem) :
    MoreScreenAction()
