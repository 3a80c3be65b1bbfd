/*
 * Pairs a Uri with a flag saying whether its descendants also match. Equality and hashing use both
 * values, so duplicate triggers collapse inside a set such as the one Constraints holds.
 */
package app.util3

import android.net.Uri

class ContentUriTrigger(
    val triggersForDescendants: Boolean,
    val uri: Uri
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass here, so the comparison returns false before the cast
        // is reached.
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return triggersForDescendants == other.triggersForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggersForDescendants.hashCode()
        return result
    }
}
