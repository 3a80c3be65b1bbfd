/*
 * Holds one subscription record parsed from JSON by Moshi and carries it between Android
 * components as a Parcelable. writeToParcel flattens the twenty properties in declaration order.
 * The CREATOR companion reads them back by position in that same order, so the two lists must
 * always change together. Booleans travel as ints, and only recurring may be null.
 */
package com.lanrovo.lanrovo.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionData(
    @Json(name = "creditRate")
    val creditRate: Int,
    @Json(name = "credits")
    val credits: Double,
    @Json(name = "endDate")
    val endDate: String,
    @Json(name = "fontLimit")
    val fontLimit: Int,
    @Json(name = "gateway")
    val gateway: String,
    @Json(name = "hd1080Videos")
    val hd1080Videos: Int,
    @Json(name = "hd720Videos")
    val hd720Videos: Int,
    @Json(name = "hdMax")
    val hdMax: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "noWatermark")
    val noWatermark: Boolean,
    @Json(name = "orderNumber")
    val orderNumber: String,
    @Json(name = "recurring")
    val recurring: String? = null,
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "tariffId")
    val tariffId: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "videoLimitUpdateCount")
    val videoLimitUpdateCount: Int,
    @Json(name = "videoUnlimited")
    val videoUnlimited: Boolean,
    @Json(name = "videoUpdatePeriod")
    val videoUpdatePeriod: String
) : Parcelable
{
    // Zero means the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int
    {
        return 0
    }
    
    // This order is the parcel format; createFromParcel reads fields by position, so inserting or
    // reordering a write shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeInt(creditRate)
        out.writeDouble(credits)
        out.writeString(endDate)
        out.writeInt(fontLimit)
        out.writeString(gateway)
        out.writeInt(hd1080Videos)
        out.writeInt(hd720Videos)
        out.writeInt(hdMax)
        out.writeInt(id)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        out.writeInt(if (noWatermark) 1 else 0)
        out.writeString(orderNumber)
        // This is the only string that may be null; it is read back without a non-null assertion.
        out.writeString(recurring)
        out.writeString(startDate)
        out.writeString(status)
        out.writeInt(tariffId)
        out.writeString(title)
        out.writeString(type)
        out.writeInt(videoLimitUpdateCount)
        out.writeInt(if (videoUnlimited) 1 else 0)
        out.writeString(videoUpdatePeriod)
    }
    
    companion object CREATOR: Parcelable.Creator<SubscriptionData> {
        override fun createFromParcel(parcel: Parcel): SubscriptionData {
            // Positional arguments mirror the write order; each non-null String is asserted with
            // !!, so a null in the parcel throws NullPointerException instead of producing a
            // partial object.
            return SubscriptionData(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()!= 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()!= 0,
                parcel.readString()!!
            )
        }
        
        /**
         * Allocates typed arrays when lists are unparcelled; every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<SubscriptionData>(size)
    }
}
