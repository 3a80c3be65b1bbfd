/*
 * Writes edge coordinates into a ViewStructure, turning right and bottom into width and height.
 */
package app.autofill

import android.view.ViewStructure
import kotlin.jvm.internal.Lambda

internal class SetDimensionsCallback(
    val structure: ViewStructure,
) : Lambda<Unit>(4), (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // Example: edges 10, 20, 110, 70 give position 10, 20, scroll 0, 0, and size 100 by 50.
        structure.setDimens(
            left, top,
            0, 0, right - left, bottom - top
        )
    }
}
