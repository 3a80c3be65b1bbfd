/*
 * Describes one stock image: id, a Qualities set of links, an optional description, author,
 * portfolio, and pixel width and height as Long, read from JSON keys of the same names.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.ParcelCreatorSwitch

@JsonClass(generateAdapter=true)
data class StockImageData(
    @Json(name="id")
    val id:String,
    @Json(name="qualities")
    val qualities:Qualities,
    @Json(name="description")
    val description:String?,
    @Json(name="author")
    val author:String,
    @Json(name="portfolio")
    val portfolio:String,
    @Json(name="width")
    val width:Long,
    @Json(name="height")
    val height:Long
):Parcelable{
    override fun describeContents():Int=0
    override fun writeToParcel(dest:Parcel,flags:Int){
        dest.writeString(id)
        // Qualities is written field by field in place, with no marker, so the creator reads its
        // six strings here, between id and description.
        qualities.writeToParcel(dest,flags)
        dest.writeString(description)
        dest.writeString(author)
        dest.writeString(portfolio)
        dest.writeLong(width)
        dest.writeLong(height)
    }
    companion object{
        // shared creator, the index selects the parcelable type
        @JvmField
        val CREATOR:Parcelable.Creator<StockImageData> = ParcelCreatorSwitch(12)
    }
}
