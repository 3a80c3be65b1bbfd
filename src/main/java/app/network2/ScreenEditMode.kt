/*
 * Parcelable State carrying an optional screen id, compared by value.
 */
package app.network2

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenEditMode(val screenId: Long?) : State() {
    override fun toString(): String = "ScreenEdit(screenId=$screenId)"
}
