/*
 * Parcelable singleton State whose equality accepts any PreviewMode instance; it prints as
 * Preview.
 */
package app.network2

import kotlinx.parcelize.Parcelize

@Parcelize
object PreviewMode : State() {
    override fun equals(other: Any?): Boolean = this === other || other is PreviewMode

    override fun hashCode(): Int = -798006268

    override fun toString(): String = "Preview"
}
