package activity

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorSwitch

/**
 * An [IntentSender] together with its fill-in [Intent] and flags.
 */
class IntentSenderRequest

/**
 * Internal, so instances are built only inside this module.
 */
internal constructor(
    /**
     * The [IntentSender] to be launched.
     */
    val intentSender: IntentSender,

    /**
     * The Intent fillIn Intent to use as the basis for the new Intent which will be sent.
     */
    val fillInIntent: Intent?,

    /**
     * A bit mask of [Intent] fields to override with the values in
     * <code>intent</code>; see [IntentSender.sendIntent] for
     * details.
     */
    val flagsMask: Int,

    /**
     * A bit mask of [Intent] values to be changed; see
     * [IntentSender.sendIntent] for details.
     */
    val flagsValues: Int

) : Parcelable {

    override fun describeContents(): Int = 0

    // Field order is sender, fill-in intent (may be null), mask, values; reading must follow the
    // same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            ParcelCreatorSwitch(21) as Parcelable.Creator<IntentSenderRequest>
    }
}
