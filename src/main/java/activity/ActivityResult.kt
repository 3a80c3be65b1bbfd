package activity

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorSwitch

/**
 * Result code and optional data returned by an activity.
 *
 * Use [resultCode] to uniquely identify the result set by the activity. Applications can
 * define their own constants to identify the values, or use the generic
 * constants [RESULT_CANCELED] or [RESULT_OK].
 *
 * @param data An Intent, which can be used to return information back to the caller.
 *             Use [data] to get back the result data in the result callback.
 */
class ActivityResult(
    /**
     * An additional data [Intent], which can be used to return
     * information back to the caller.
     */
    val data: Intent?,

    /**
     * The integer result code returned by the child activity
     * through its<code>setResult()</code>.
     */
    val resultCode: Int
) : Parcelable {

    /**
     * No nested objects carry file descriptors, so the contents mask is always 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the result code, then a 0/1 presence marker, then the intent only when present; the
     * creator must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    override fun toString(): String {
        // The two platform codes print by name; any other code prints as its number, e.g.
        // "resultCode=3".
        return "ActivityResult{" +
                "resultCode=" + when (resultCode) {
            RESULT_CANCELED -> "RESULT_CANCELED"
            RESULT_OK -> "RESULT_OK"
            else -> resultCode.toString()
        } +
                ", data=" + data +
                '}'
    }

    companion object {
        /**
         * The cast is unchecked, so a creator that builds another type fails only where the result
         * is used.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> =
            ParcelCreatorSwitch(20) as Parcelable.Creator<ActivityResult>
    }
}
