/*
 * Writes edges into a ViewStructure as position plus size; edges 10,20,110,70 give 100 wide, 50
 * high.
 */
package app.autofill

import android.view.ViewStructure

class DimensionsSetter(private val structure: ViewStructure) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        structure.setDimens(
            left, top, 0, 0, right - left, bottom - top
        )
    }
}
