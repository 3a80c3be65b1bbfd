/*
 * Lists the kinds of audio page the picker shows, each with a tab title and an empty-list text.
 * Only Library is genre-based and browsable without sign-in, and only Library and Uploaded need a
 * download. A value is parcelled as its name so it can travel in fragment arguments.
 */
package com.lanrovo.musiclibrary.library

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.lanrovo.jalvomex.R
import kotlinx.serialization.Serializable
import com.lanrovo.videoeditor.data.models.projectdatamodel.Voiceover

@Serializable
enum class MusicType(@StringRes val titleRes: Int, @StringRes val emptyTitleRes: Int) : Parcelable {
    Library(R.string.audioSelection_musicLibrary, R.string.editor_music_noMusic),
    Uploaded(R.string.audioSelection_uploadedMusic, R.string.editor_music_noMusic),
    Voiceover(R.string.editor_music_voiceover, R.string.editor_music_noVoiceover),
    VoiceSample(R.string.ai_avatar_voice_clone, R.string.editor_music_noVoiceover);

    val requiresDownload
        get() = this == Library || this == Uploaded

    val requiresSignInToBrowse
        get() = this != Library

    val isGenreBased
        get() = this == Library

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicType> = object : Parcelable.Creator<MusicType> {
            // Reads back the name written by writeToParcel; a null or unknown name throws.
            override fun createFromParcel(parcel: Parcel): MusicType = MusicType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<MusicType?> = arrayOfNulls(size)
        }
    }
}
