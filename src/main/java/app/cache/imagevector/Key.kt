/*
 * Identifies an entry by theme and integer id, compared by value.
 */
package app.cache.imagevector

import android.content.res.Resources

data class Key(
    val theme: Resources.Theme,
    val id: Int,
)
