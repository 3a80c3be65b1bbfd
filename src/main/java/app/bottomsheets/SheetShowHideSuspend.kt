/*
 * Suspend lambda that calls f on sheetState when isShow is true and c when it is false; its
 * CoroutineScope argument is not used.
 */
package app.bottomsheets

import kotlinx.coroutines.CoroutineScope
import app.layout2.z6_2

class SheetShowHideSuspend(
    val isShow: Boolean,
    val sheetState: z6_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (isShow) {
            sheetState.f()
        } else {
            sheetState.c()
        }
    }

}
