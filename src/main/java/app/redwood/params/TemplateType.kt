package app.redwood.params

import android.os.Parcel
import android.os.Parcelable

/**
 * What a Redwood template item is on the timeline: an intro, an outro or a scene. It travels in a
 * Parcel as its constant name.
 */
enum class TemplateType : Parcelable {
    Intro,
    Outro,
    Scene;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateType> = object : Parcelable.Creator<TemplateType> {
            override fun createFromParcel(parcel: Parcel): TemplateType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<TemplateType?> = arrayOfNulls(size)
        }
    }
}
