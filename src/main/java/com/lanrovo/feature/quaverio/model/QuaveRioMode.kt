/*
 * Describes how the image-to-video flow starts: creating a new project, animating a list of items,
 * recreating an existing project, or animating one editor image. It also lets that choice be
 * passed through a Parcel. Each subtype writes its fields to the Parcel in a fixed order, and its
 * CREATOR reads them back in that same order, so the two sides of every subtype must change
 * together. Optional durations are written as an int flag followed by a long, and strings that
 * read back as null become empty strings. The mode's source selects the paywall analytics source,
 * and defaultMode supplies a Create with the general source.
 */
package com.lanrovo.feature.quaverio.model

import app.paywall.analytics.PaywallAnalyticsSource as SourceInfo
import android.os.Parcel
import android.os.Parcelable
import com.lanrovo.core.model.obmelio.AnimationData
import kotlinx.serialization.Serializable

/**
 * Mode of the image-to-video flow.
 *
 * Every subtype is [Parcelable] through an explicit [CREATOR] and is also [Serializable].
 * Subtypes that carry a request key implement [RequestKeyHolder]; [Recreate] also
 * implements [ProjectIdHolder].
 */
@Serializable
sealed class QuaveRioMode : Parcelable {
    /**
     * The source that originated this flow; mapped to a paywall analytics source by
     * [getPaywallAnalyticsSource].
     */
    abstract val source: QuaveRioSource

    /**
     * Creates a new project.
     *
     * @param source The origin of the flow.
     */
    @Serializable
    data class Create(
        override val source: QuaveRioSource = QuaveRioSource.GENERAL,
    ) : QuaveRioMode() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Create> =
                object : Parcelable.Creator<Create> {
                    // Reads the single source name written by writeToParcel. A null string falls
                    // back to GENERAL, while a name that matches no constant makes valueOf throw.
                    override fun createFromParcel(parcel: Parcel): Create =
                        Create(
                            source = QuaveRioSource.valueOf(parcel.readString() ?: QuaveRioSource.GENERAL.name),
                        )

                    override fun newArray(size: Int): Array<Create?> = arrayOfNulls(size)
                }
        }

        /**
         * Zero means no special contents such as file descriptors; the same holds for every
         * subtype here.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Stores the enum by its name, which createFromParcel turns back into a constant with
            // valueOf, so the constant names are part of the parcel layout.
            dest.writeString(source.name)
        }
    }

    /**
     * The when is exhaustive over QuaveRioSource, so adding a source constant requires a new
     * branch here.
     */
    fun getPaywallAnalyticsSource() =
        when (source) {
            // GENERAL maps to HOME and EDITOR maps to REDWOOD. Recreate and AnimateEditorImage fix
            // their source to EDITOR, so they always yield REDWOOD.
            QuaveRioSource.GENERAL -> SourceInfo.HOME
            QuaveRioSource.EDITOR -> SourceInfo.REDWOOD
        }

    /** Animates a list of [AnimationData] items. */
    @Serializable
    data class Animate(
        val items: List<AnimationData>,
        override val requestKey: String = "",
        override val source: QuaveRioSource = QuaveRioSource.GENERAL,
        val itemDurationUs: Long? = null,
    ) : QuaveRioMode(), RequestKeyHolder {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Animate> =
                object : Parcelable.Creator<Animate> {
                    // Reads in exactly the order writeToParcel writes: item count, that many
                    // parcelables, requestKey, source name, then a presence flag and the duration.
                    // With two items and a duration of 500000, the parcel holds int 2, two
                    // AnimationData, two strings, int 1 and long 500000. Without a duration it
                    // ends with int 0 and no long.
                    override fun createFromParcel(parcel: Parcel): Animate {
                        val size = parcel.readInt()
                        val items =
                            buildList(size) {
                                repeat(size) {
                                    // A null item in the parcel makes the non-null assertion throw
                                    // instead of leaving a gap in the list.
                                    add(
                                        parcel.readParcelable<AnimationData>(
                                            AnimationData::class.java.classLoader
                                        )!!,
                                    )
                                }
                            }
                        // orEmpty maps a null requestKey to an empty string, matching the
                        // constructor default.
                        return Animate(
                            items = items,
                            requestKey = parcel.readString().orEmpty(),
                            source = QuaveRioSource.valueOf(parcel.readString() ?: QuaveRioSource.GENERAL.name),
                            itemDurationUs = if (parcel.readInt() != 0) parcel.readLong() else null,
                        )
                    }
                    override fun newArray(size: Int): Array<Animate?> = arrayOfNulls(size)
                }

        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writing the count first tells createFromParcel how many items to read, because the
            // items are then written one at a time rather than as a list.
            dest.writeInt(items.size)
            items.forEach { dest.writeParcelable(it, flags) }
            dest.writeString(requestKey)
            dest.writeString(source.name)
            // The flag int tells a missing duration apart from a real value such as 0.
            // createFromParcel reads the long only when the flag is nonzero.
            if (itemDurationUs != null) { dest.writeInt(1); dest.writeLong(itemDurationUs) } else dest.writeInt(0)
        }
    }
    /**
     * Recreates the project identified by [projectId].
     *
     * @param projectId The project ID.
     */
    @Serializable
    data class Recreate(
        override val projectId: Long,
        override val requestKey: String,
    ) : QuaveRioMode(),
        ProjectIdHolder,
        RequestKeyHolder {
        /**
         * This getter has no backing field, so source is neither parcelled nor stored by kotlinx
         * serialization, and it always reads EDITOR.
         */
        override val source: QuaveRioSource
            get() = QuaveRioSource.EDITOR

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Recreate> =
                object : Parcelable.Creator<Recreate> {
                    // Reads projectId before requestKey, mirroring writeToParcel. No source is
                    // read because it is fixed.
                    override fun createFromParcel(parcel: Parcel): Recreate =
                        Recreate(
                            projectId = parcel.readLong(),
                            requestKey = parcel.readString().orEmpty(),
                        )

                    override fun newArray(size: Int): Array<Recreate?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeLong(projectId)
            dest.writeString(this.requestKey)
        }
    }

    /**
     * Animates an image coming from the editor; its [source] is always EDITOR.
     *
     * The image carries one of three [ImageSource] kinds:
     *  - [ImageSource.Remote]: an image URL with its prompt.
     *  - [ImageSource.Local]: a local image URI.
     *  - [ImageSource.AiProject]: an AI project ID.
     */
    @Serializable
    data class AnimateEditorImage(
        val imageSource: ImageSource,
        override val requestKey: String,
        val itemDurationUs: Long? = null,
    ) : QuaveRioMode(), RequestKeyHolder {
        /**
         * As in Recreate, source is a computed value and never appears in the parcel.
         */
        override val source: QuaveRioSource
            get() = QuaveRioSource.EDITOR

        /**
         * Each subtype parcels only its own fields. The outer writeParcelable call also records
         * which subtype was written, so the matching CREATOR is chosen when the parcel is read.
         */
        @Serializable
        sealed class ImageSource : Parcelable {
            @Serializable
            data class Remote(
                val url: String,
                val prompt: String,
            ) : ImageSource() {
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Remote> =
                        object : Parcelable.Creator<Remote> {
                            // url is read before prompt, matching the write order. Either value
                            // becomes empty if a null string was written.
                            override fun createFromParcel(parcel: Parcel): Remote =
                                Remote(url = parcel.readString().orEmpty(), prompt = parcel.readString().orEmpty())

                            override fun newArray(size: Int): Array<Remote?> = arrayOfNulls(size)
                        }
                }
                override fun describeContents(): Int = 0

                override fun writeToParcel(
                    dest: Parcel,
                    flags: Int,
                ) {
                    dest.writeString(url)
                    dest.writeString(prompt)
                }
            }

            @Serializable
            data class Local(
                val uri: String,
            ) : ImageSource() {
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Local> =
                        object : Parcelable.Creator<Local> {
                            // A null uri reads back as an empty string, not null.
                            override fun createFromParcel(parcel: Parcel): Local =
                                Local(uri = parcel.readString().orEmpty())

                            override fun newArray(size: Int): Array<Local?> = arrayOfNulls(size)
                        }
                }
                override fun describeContents(): Int = 0

                override fun writeToParcel(
                    dest: Parcel,
                    flags: Int,
                ) {
                    dest.writeString(uri)
                }
            }

            @Serializable
            data class AiProject(
                val projectId: Long,
            ) : ImageSource() {
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<AiProject> =
                        object : Parcelable.Creator<AiProject> {
                            override fun createFromParcel(parcel: Parcel): AiProject =
                                AiProject(projectId = parcel.readLong())

                            override fun newArray(size: Int): Array<AiProject?> = arrayOfNulls(size)
                        }
                }
                override fun describeContents(): Int = 0

                override fun writeToParcel(
                    dest: Parcel,
                    flags: Int,
                ) {
                    // Only the project ID is written because AiProject holds no other state.
                    dest.writeLong(projectId)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AnimateEditorImage> =
                object : Parcelable.Creator<AnimateEditorImage> {
                    // Passing the ImageSource class loader lets readParcelable resolve the
                    // concrete subtype's CREATOR. A null image source throws at the non-null
                    // assertion.
                    override fun createFromParcel(parcel: Parcel): AnimateEditorImage =
                        AnimateEditorImage(
                            imageSource = parcel.readParcelable<ImageSource>(ImageSource::class.java.classLoader)!!,
                            requestKey = parcel.readString().orEmpty(),
                            itemDurationUs = if (parcel.readInt() != 0) parcel.readLong() else null,
                        )

                    override fun newArray(size: Int): Array<AnimateEditorImage?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The layout is image source, request key, then the optional duration, encoded as in
            // Animate with a flag int before the long.
            dest.writeParcelable(imageSource, flags)
            dest.writeString(this.requestKey)
            if (itemDurationUs != null) {
                dest.writeInt(1); dest.writeLong(itemDurationUs)
            } else {
                dest.writeInt(0)
            }
        }
    }

    companion object {
        /** Default mode: [Create] with the general source. */
        val defaultMode = Create()
    }
}
