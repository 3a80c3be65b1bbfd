/*
 * An action carrying a list of Parcelable media items; the list is declared ArrayList<out
 * Parcelable>, so it can be read but not added to.
 */
package app.ai.action

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddAIMedia(val items: ArrayList<out Parcelable>) : MediaSectionAction(), Parcelable
