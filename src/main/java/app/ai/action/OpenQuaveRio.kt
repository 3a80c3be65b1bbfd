/*
 * A stateless Parcelable singleton of MediaSectionAction; as a data object it gets a readable
 * toString.
 */
package app.ai.action

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data object OpenQuaveRio : MediaSectionAction(), Parcelable
