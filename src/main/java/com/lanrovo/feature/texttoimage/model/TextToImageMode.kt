/*
 * Describes how the text-to-image screen is opened. Create starts from a source with an optional
 * width and height, while Recreate and Edit refer to an existing project id and request key and
 * always report the EDITOR source. Each subtype is Serializable and also Parcelable, through a
 * hand-written writeToParcel paired with a CREATOR that reads the same fields in the same order.
 * The base type maps each subtype to an analytics action and maps the source value to a paywall
 * analytics source.
 */
package com.lanrovo.feature.texttoimage.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.paywall.analytics.PaywallAnalyticsSource
import app.imagegen.effect.HasProjectId
import app.imagegen.effect.HasRequestKey
import app.imagegen.effect.TextToImageSource

@Serializable
sealed class TextToImageMode : Parcelable {

    abstract val source: TextToImageSource

    abstract val analyticAction: String

    @Serializable
    data class Create(
        override val source: TextToImageSource = TextToImageSource.GENERAL,
        val width: Float? = null,
        val height: Float? = null
    ) : TextToImageMode() {

        /**
         * Maps the source to an analytics action name, and any source other than GENERAL or
         * REDWOOD, such as EDITOR, throws.
         */
        override val analyticAction: String
            get() = when (source) {
                TextToImageSource.GENERAL -> GENERAL_CREATE
                TextToImageSource.REDWOOD -> REDWOOD_CREATE
                else -> throw NoWhenBranchMatchedException()
            }

        override fun describeContents(): Int = 0

        // Each optional size is written as a presence flag followed by its value
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The field order here must match createFromParcel exactly, so Create(GENERAL, width =
            // 512f, height = null) writes "GENERAL", 1, 512f, 0.
            dest.writeString(source.name)
            if (width == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(width)
            }
            if (height == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(height)
            }
        }

        companion object {
            private const val GENERAL_CREATE = "general_create"
            private const val REDWOOD_CREATE = "redwood_create"

            @JvmField
            val CREATOR: Parcelable.Creator<Create> = object : Parcelable.Creator<Create> {

                // Reads the source back by enum name, where an unknown name makes valueOf throw
                // and a null string fails the non-null assertion. It then reads each flag-guarded
                // size in the order it was written.
                override fun createFromParcel(parcel: Parcel): Create = Create(
                    source = TextToImageSource.valueOf(parcel.readString()!!),
                    width = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    height = if (parcel.readInt() == 0) null else parcel.readFloat()
                )

                override fun newArray(size: Int): Array<Create?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds an existing project id and request key, with the source fixed to EDITOR.
     */
    @Serializable
    data class Recreate(
        override val projectId: Long,
        override val requestKey: String
    ) : TextToImageMode(), HasProjectId, HasRequestKey {

        override val source: TextToImageSource
            get() = TextToImageSource.EDITOR

        override val analyticAction: String
            get() = REDWOOD_RECREATE

        override fun describeContents(): Int = 0

        /**
         * Writes projectId and then requestKey, which is the order createFromParcel reads them
         * back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(projectId)
            dest.writeString(requestKey)
        }

        companion object {
            private const val REDWOOD_RECREATE = "redwood_re_create"

            @JvmField
            val CREATOR: Parcelable.Creator<Recreate> = object : Parcelable.Creator<Recreate> {

                override fun createFromParcel(parcel: Parcel): Recreate = Recreate(
                    projectId = parcel.readLong(),
                    requestKey = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Recreate?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same fields and parcel layout as Recreate but reports a different analytics action.
     */
    @Serializable
    data class Edit(
        override val projectId: Long,
        override val requestKey: String
    ) : TextToImageMode(), HasProjectId, HasRequestKey {

        override val source: TextToImageSource
            get() = TextToImageSource.EDITOR

        override val analyticAction: String
            get() = REDWOOD_EDIT

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(projectId)
            dest.writeString(requestKey)
        }

        companion object {
            private const val REDWOOD_EDIT = "redwood_editor_modify"

            @JvmField
            val CREATOR: Parcelable.Creator<Edit> = object : Parcelable.Creator<Edit> {

                override fun createFromParcel(parcel: Parcel): Edit = Edit(
                    projectId = parcel.readLong(),
                    requestKey = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Edit?> = arrayOfNulls(size)
            }
        }
    }

    // Only the general and redwood sources have a paywall analytics source
    val paywallAnalyticsSource: PaywallAnalyticsSource
        get() = when (source) {
            // Recreate and Edit report EDITOR as their source, so reading this property on them
            // throws.
            TextToImageSource.GENERAL -> PaywallAnalyticsSource.HOME
            TextToImageSource.REDWOOD -> PaywallAnalyticsSource.REDWOOD
            else -> throw NoWhenBranchMatchedException()
        }

    companion object {
        private const val TEXT_TO_IMAGE_MODE_KEY = "fragment_mode_key"

        /**
         * A single shared default, which is a GENERAL Create with no width or height.
         */
        val defaultMode: Create = Create()
    }
}
