/*
 * Holds six required image links of different sizes, read from fixed JSON keys (small_s3 becomes
 * smallS3) and written to a Parcel as six strings.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.ParcelCreatorSwitch

@JsonClass(generateAdapter=true)
data class Qualities(
    @Json(name="raw")
    val raw:String,
    @Json(name="full")
    val full:String,
    @Json(name="regular")
    val regular:String,
    @Json(name="small")
    val small:String,
    @Json(name="thumb")
    val thumb:String,
    @Json(name="small_s3")
    val smallS3:String
):Parcelable{
    override fun describeContents():Int=0
    override fun writeToParcel(dest:Parcel,flags:Int){
        // The creator reads by position, so these six writes must stay in this order; a
        // StockImageData parcel embeds the same sequence inline.
        dest.writeString(raw)
        dest.writeString(full)
        dest.writeString(regular)
        dest.writeString(small)
        dest.writeString(thumb)
        dest.writeString(smallS3)
    }
    companion object{
        // shared creator, the index selects the parcelable type
        @JvmField
        val CREATOR:Parcelable.Creator<Qualities> = ParcelCreatorSwitch(11)
    }
}
