package app.stock2

import android.os.Parcel
import android.os.Parcelable
import com.lanrovo.redwood.media.network.StockVideoUrlResponse

/** Reads a StockVideoUrlResponse back from its parcel (ModelParcelCreator's kind 4, moved out). */
class StockVideoUrlResponseCreator : Parcelable.Creator<StockVideoUrlResponse> {
    override fun createFromParcel(parcel: Parcel): StockVideoUrlResponse {
        return StockVideoUrlResponse(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<StockVideoUrlResponse?> = arrayOfNulls<StockVideoUrlResponse>(size)
}
