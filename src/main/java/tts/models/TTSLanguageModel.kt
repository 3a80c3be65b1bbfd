/*
 * A parcelable language entry with display name, language and optional country fields, written as
 * four strings and rebuilt by CREATOR.
 */
package tts.models

import android.os.Parcel
import android.os.Parcelable

import app.texttoimage2.TextToImageParcelCreator

data class TTSLanguageModel(
    val langName: String,
    val language: String,
    val country: String?,
    val countryName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order; the creator has to read them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(langName)
        dest.writeString(language)
        dest.writeString(country)
        dest.writeString(countryName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TTSLanguageModel> = TextToImageParcelCreator(10)
    }
}
