/*
 * A parcelable cache key made of a string and a map of string extras.
 */
package bitmaps

import android.os.Parcel
import android.os.Parcelable
import app.template.ParcelableCreator

data class Key(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the key, then the map's size, then each pair as key and value in iteration order. For
     * example, key "a" with extras {x=1} writes "a", 1, "x", "1".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(extras.size)
        extras.forEach { (k, v) ->
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    companion object {
        // 19 selects the Key factory of the shared creator.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        @java.lang.Deprecated
        val CREATOR: Parcelable.Creator<Key> = ParcelableCreator(19) as Parcelable.Creator<Key>
    }
}
