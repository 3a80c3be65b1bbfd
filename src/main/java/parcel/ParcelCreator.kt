/*
 * Rebuilds Template objects from a Parcel when the creator's index is 20; any other index throws
 * when a parcel is read.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import app.media3.VideoQuality
import app.redwood.params.AspectRatio
import app.redwood.params.Template
import app.redwood.params.TemplateType
import androidx.core.os.ParcelCompat

/**
 * The creators of the Redwood editor's template results, chosen by [index] (R8 merged them): 20
 * reads a Template the way it writes itself.
 */
class ParcelCreator(private val index: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(source: Parcel): Any = when (index) {
        // Each nullable Int is a flag int followed by the value, and a flag of 0 gives null and
        // reads no value, so the fields after it stay aligned.
        20 -> Template(
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readLong(),
            AspectRatio.valueOf(source.readString()!!),
            TemplateType.CREATOR.createFromParcel(source),
            source.readLong(),
            source.readString()!!,
            ParcelCompat.readParcelable(source, VideoQuality::class.java.classLoader, VideoQuality::class.java)!!,
            source.readInt(),
            source.readString()!!,
        )
        else -> error("no parcel creator $index")
    }

    /**
     * The array is typed as Template whatever the index.
     */
    override fun newArray(size: Int): Array<Any?> = arrayOfNulls<Template>(size) as Array<Any?>
}
