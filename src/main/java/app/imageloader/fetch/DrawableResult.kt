/*
 * Wraps a drawable with a cached flag and its data source, and gives the result value equality
 * over all three fields.
 */
package app.imageloader.fetch

import android.graphics.drawable.Drawable
import app.diskcache.DataSource
import app.common.text.HashUtil

class DrawableResult(
    val drawable: Drawable, val cached: Boolean, val dataSource: DataSource
) : ImageResult() {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj is DrawableResult) {
            val drawable1 = obj.drawable
            if (drawable == drawable1 && cached == obj.cached && dataSource == obj.dataSource) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Only the three fields that equals compares feed this hash, so equal results hash alike;
        // the drawable's hash is multiplied by 31 before it is combined with cached.
        return dataSource.hashCode() + HashUtil.combineHash(drawable.hashCode() * 31, 31, cached)
    }
}
