/*
 * Suspends while AppUtils scrolls source to the item at index.
 */
package app.mivovia.ui

import app.dispatch3.IntSizeValue
import app.ui.support.AppUtils

private suspend fun SyncLambda(source: IntSizeValue, index: Int) {
    AppUtils.scrollToItem(source, index)
}
