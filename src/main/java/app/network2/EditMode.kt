/*
 * Parcelable singleton State whose equality accepts any EditMode instance, not only this one.
 */
package app.network2

import kotlinx.parcelize.Parcelize

@Parcelize
object EditMode : State() {
    override fun equals(other: Any?): Boolean = this === other || other is EditMode

    override fun hashCode(): Int = -1461242034

    override fun toString(): String = "Edit"
}
