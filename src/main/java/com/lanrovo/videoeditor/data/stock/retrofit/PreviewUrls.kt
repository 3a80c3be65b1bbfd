/*
 * Holds four nullable preview links, one per resolution, mapped from underscore-prefixed JSON keys
 * and written to a Parcel.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.ParcelCreatorSwitch

@JsonClass(generateAdapter=true)
data class PreviewUrls(
    @Json(name="_180p")
    val p180:String?,
    @Json(name="_360p")
    val p360:String?,
    @Json(name="_480p")
    val p480:String?,
    @Json(name="_720p")
    val p720:String?
):Parcelable{
    override fun describeContents():Int=0
    override fun writeToParcel(dest:Parcel,flags:Int){
        // A Parcel is read back by position, so the creator must read these four strings in this
        // same order.
        dest.writeString(p180)
        dest.writeString(p360)
        dest.writeString(p480)
        dest.writeString(p720)
    }
    companion object{
        // shared creator, the index selects the parcelable type
        @JvmField
        val CREATOR:Parcelable.Creator<PreviewUrls> = ParcelCreatorSwitch(10)
    }
}
