/*
 * Upload state holding an optional request key and the pending parameters, written to a Parcel as
 * a string followed by a nested Parcelable. equals and hashCode use both fields, and a null key
 * hashes to 0.
 */
package upload

import android.os.Parcel
import app.stock2.ModelParcelCreator
import app.texttoimage2.QuaveRioParams

internal class PendingState(val requestKey: String?, val pendingData: QuaveRioParams) :
    UploadState() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PendingState) return false

        if (requestKey != other.requestKey) return false
        if (pendingData != other.pendingData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestKey?.hashCode() ?: 0
        result = 31 * result + pendingData.hashCode()
        return result
    }

    override fun toString(): String {
        return "Pending(requestKey=$requestKey, pendingData=$pendingData)"
    }

    /**
     * The write order, key string first and then the parcelable, must match the order in which the
     * CREATOR's reader reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
        dest.writeParcelable(pendingData, flags)
    }


    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator<PendingState>(17)
    }
}
