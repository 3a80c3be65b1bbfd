/*
 * Rebuilds two subscription models from a Parcel, picking the reader by kind; any other kind
 * throws when reading or when making an array.
 */
package parcelables

import android.os.Parcel
import android.os.Parcelable
import com.lanrovo.core.models.subscription.MivoViaQuality
import com.lanrovo.core.models.subscription.UnlimitedAiImageResolution
import com.lanrovo.core.models.subscription.UnlimitedMivoViaModel

/**
 * The Parcelable creators of the subscription models, one class for several: [kind] 12 reads an
 * UnlimitedAiImageResolution, 13 an UnlimitedMivoViaModel, in the order their writeToParcel writes.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreatorFactory<T>(val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        12 -> UnlimitedAiImageResolution(parcel.readString()!!, parcel.createStringArrayList())
        13 -> {
            val modelId = parcel.readInt()
            // The quality list is a count followed by that many ints, each wrapped in a
            // MivoViaQuality, so a count of 0 gives an empty list.
            val count = parcel.readInt()
            UnlimitedMivoViaModel(modelId, List(count) { MivoViaQuality(parcel.readInt()) })
        }
        else -> throw IllegalArgumentException("No creator of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        // The array's element type follows kind, like the model that createFromParcel returns.
        12 -> arrayOfNulls<UnlimitedAiImageResolution>(size)
        13 -> arrayOfNulls<UnlimitedMivoViaModel>(size)
        else -> throw IllegalArgumentException("No creator of kind $kind")
    } as Array<T?>
}
