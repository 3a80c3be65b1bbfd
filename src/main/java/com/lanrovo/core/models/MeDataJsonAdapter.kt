/*
 * Converts a MeData object to and from a JSON object with thirteen named fields, using Moshi's
 * streaming reader and writer. The adapters for String, Int, Boolean, Notifications and Avatar are
 * looked up once per type and reused for every field of that type. fromJson collects each field
 * into a nullable local and records in a bit mask which of firstName and lastName it saw. It then
 * builds MeData either through the plain constructor or through a reflective synthetic constructor
 * that is cached in a volatile field. toJson writes every field back in one fixed order.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * All delegate adapters are resolved from the given Moshi when the adapter is built, so one
 * instance is meant to be built once and then reused for every read and write.
 */
class MeDataJsonAdapter(moshi: Moshi) : JsonAdapter<MeData>() {
    @Volatile
    private var constructorRef: Constructor<MeData>? = null

    /**
     * selectName returns a position in this list, so this order fixes the branch numbers in
     * fromJson: 0 is email and 12 is avatar. Inserting a name in the middle shifts every later
     * branch.
     */
    private val options: Options = Options.of(
        "email",
        "firstName",
        "lastName",
        "hdMax",
        "logoLimit",
        "minuteLimit",
        "notifications",
        "privacy",
        "publicShare",
        "uploadMaxFileSize",
        "visualizerMinuteLimit",
        "videoPreviewQuality",
        "avatar"
    )

    /**
     * Adapters are keyed only by type and shared across fields. This one also reads and writes
     * privacy, firstNameAdapter handles lastName, and hdMaxAdapter handles all seven Int fields.
     */
    private val emailAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val firstNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val hdMaxAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "hdMax")

    private val notificationsAdapter: JsonAdapter<Notifications> =
        moshi.adapter(Notifications::class.java, emptySet(), "notifications")

    private val publicShareAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "publicShare")

    private val avatarAdapter: JsonAdapter<Avatar> =
        moshi.adapter(Avatar::class.java, emptySet(), "avatar")

    /**
     * A JSON null for a required field fails at once with unexpectedNull. A required field that is
     * absent fails only after the whole object is read, with missingProperty. With duplicate keys,
     * the last value wins.
     */
    override fun fromJson(reader: JsonReader): MeData {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var hdMax: Int? = null
        var logoLimit: Int? = null
        var minuteLimit: Int? = null
        var notifications: Notifications? = null
        var privacy: String? = null
        var publicShare: Boolean? = null
        var uploadMaxFileSize: Int? = null
        var visualizerMinuteLimit: Int? = null
        var videoPreviewQuality: Int? = null
        var avatar: Avatar? = null
        // All bits start set. Reading firstName clears the bit of value 2 and reading lastName
        // clears the bit of value 4. No other branch touches the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped to reach the next property.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = emailAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    firstName = firstNameAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so "firstName": null
                    // yields null rather than the constructor's default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    lastName = firstNameAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    hdMax = hdMaxAdapter.fromJson(reader)
                    if (hdMax == null) {
                        throw Util.unexpectedNull("hdMax", "hdMax", reader)
                    }
                }
                4 -> {
                    logoLimit = hdMaxAdapter.fromJson(reader)
                    if (logoLimit == null) {
                        throw Util.unexpectedNull("logoLimit", "logoLimit", reader)
                    }
                }
                5 -> {
                    minuteLimit = hdMaxAdapter.fromJson(reader)
                    if (minuteLimit == null) {
                        throw Util.unexpectedNull("minuteLimit", "minuteLimit", reader)
                    }
                }
                6 -> {
                    notifications = notificationsAdapter.fromJson(reader)
                    if (notifications == null) {
                        throw Util.unexpectedNull("notifications", "notifications", reader)
                    }
                }
                7 -> {
                    privacy = emailAdapter.fromJson(reader)
                    if (privacy == null) {
                        throw Util.unexpectedNull("privacy", "privacy", reader)
                    }
                }
                8 -> {
                    publicShare = publicShareAdapter.fromJson(reader)
                    if (publicShare == null) {
                        throw Util.unexpectedNull("publicShare", "publicShare", reader)
                    }
                }
                9 -> {
                    uploadMaxFileSize = hdMaxAdapter.fromJson(reader)
                    if (uploadMaxFileSize == null) {
                        throw Util.unexpectedNull("uploadMaxFileSize", "uploadMaxFileSize", reader)
                    }
                }
                10 -> {
                    visualizerMinuteLimit = hdMaxAdapter.fromJson(reader)
                    if (visualizerMinuteLimit == null) {
                        throw Util.unexpectedNull("visualizerMinuteLimit", "visualizerMinuteLimit", reader)
                    }
                }
                11 -> {
                    videoPreviewQuality = hdMaxAdapter.fromJson(reader)
                    if (videoPreviewQuality == null) {
                        throw Util.unexpectedNull("videoPreviewQuality", "videoPreviewQuality", reader)
                    }
                }
                12 -> {
                    avatar = avatarAdapter.fromJson(reader)
                    if (avatar == null) {
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -7: firstName and lastName were both present, so no default values are needed
        if (mask0 == -7) {
            // These checks are repeated in both branches because each one smart-casts its local to
            // non-null before the constructor call that needs non-null arguments.
            if (email == null) {
                throw Util.missingProperty("email", "email", reader)
            }
            if (hdMax == null) {
                throw Util.missingProperty("hdMax", "hdMax", reader)
            }
            if (logoLimit == null) {
                throw Util.missingProperty("logoLimit", "logoLimit", reader)
            }
            if (minuteLimit == null) {
                throw Util.missingProperty("minuteLimit", "minuteLimit", reader)
            }
            if (notifications == null) {
                throw Util.missingProperty("notifications", "notifications", reader)
            }
            if (privacy == null) {
                throw Util.missingProperty("privacy", "privacy", reader)
            }
            if (publicShare == null) {
                throw Util.missingProperty("publicShare", "publicShare", reader)
            }
            if (uploadMaxFileSize == null) {
                throw Util.missingProperty("uploadMaxFileSize", "uploadMaxFileSize", reader)
            }
            if (visualizerMinuteLimit == null) {
                throw Util.missingProperty("visualizerMinuteLimit", "visualizerMinuteLimit", reader)
            }
            if (videoPreviewQuality == null) {
                throw Util.missingProperty("videoPreviewQuality", "videoPreviewQuality", reader)
            }
            if (avatar == null) {
                throw Util.missingProperty("avatar", "avatar", reader)
            }
            // When both optional names were seen, the direct call avoids reflection altogether.
            return MeData(
                email = email,
                firstName = firstName,
                lastName = lastName,
                hdMax = hdMax,
                logoLimit = logoLimit,
                minuteLimit = minuteLimit,
                notifications = notifications,
                privacy = privacy,
                publicShare = publicShare,
                uploadMaxFileSize = uploadMaxFileSize,
                visualizerMinuteLimit = visualizerMinuteLimit,
                videoPreviewQuality = videoPreviewQuality,
                avatar = avatar
            )
        }
        // Synthetic constructor that fills in defaults for the properties whose mask bits are still set
        val localConstructor: Constructor<MeData> = this.constructorRef
            ?: MeData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Notifications::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Avatar::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The constructor is looked up and cached before these checks, so a read that fails here
        // still fills constructorRef. Its parameter list is MeData's thirteen parameters followed
        // by the mask int and Moshi's marker class.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        if (hdMax == null) {
            throw Util.missingProperty("hdMax", "hdMax", reader)
        }
        if (logoLimit == null) {
            throw Util.missingProperty("logoLimit", "logoLimit", reader)
        }
        if (minuteLimit == null) {
            throw Util.missingProperty("minuteLimit", "minuteLimit", reader)
        }
        if (notifications == null) {
            throw Util.missingProperty("notifications", "notifications", reader)
        }
        if (privacy == null) {
            throw Util.missingProperty("privacy", "privacy", reader)
        }
        if (publicShare == null) {
            throw Util.missingProperty("publicShare", "publicShare", reader)
        }
        if (uploadMaxFileSize == null) {
            throw Util.missingProperty("uploadMaxFileSize", "uploadMaxFileSize", reader)
        }
        if (visualizerMinuteLimit == null) {
            throw Util.missingProperty("visualizerMinuteLimit", "visualizerMinuteLimit", reader)
        }
        if (videoPreviewQuality == null) {
            throw Util.missingProperty("videoPreviewQuality", "videoPreviewQuality", reader)
        }
        if (avatar == null) {
            throw Util.missingProperty("avatar", "avatar", reader)
        }
        // mask0 tells the synthetic constructor which defaults to apply, and the trailing null
        // fills the marker parameter. With mask0 = -3, lastName takes its default and firstName
        // keeps the value that was read. Through reflection, exceptions thrown inside the
        // constructor arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            email,
            firstName,
            lastName,
            hdMax,
            logoLimit,
            minuteLimit,
            notifications,
            privacy,
            publicShare,
            uploadMaxFileSize,
            visualizerMinuteLimit,
            videoPreviewQuality,
            avatar,
            mask0,
            null
        )
    }

    /**
     * All thirteen names are written in fixed order through the same shared adapters. A null
     * firstName or lastName is passed to the String adapter, and the writer's null setting decides
     * whether it appears.
     */
    override fun toJson(writer: JsonWriter, value: MeData?) {
        // A null top-level value is rejected; callers who need it must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.name("firstName")
        firstNameAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        firstNameAdapter.toJson(writer, value.lastName)
        writer.name("hdMax")
        hdMaxAdapter.toJson(writer, value.hdMax)
        writer.name("logoLimit")
        hdMaxAdapter.toJson(writer, value.logoLimit)
        writer.name("minuteLimit")
        hdMaxAdapter.toJson(writer, value.minuteLimit)
        writer.name("notifications")
        notificationsAdapter.toJson(writer, value.notifications)
        writer.name("privacy")
        emailAdapter.toJson(writer, value.privacy)
        writer.name("publicShare")
        publicShareAdapter.toJson(writer, value.publicShare)
        writer.name("uploadMaxFileSize")
        hdMaxAdapter.toJson(writer, value.uploadMaxFileSize)
        writer.name("visualizerMinuteLimit")
        hdMaxAdapter.toJson(writer, value.visualizerMinuteLimit)
        writer.name("videoPreviewQuality")
        hdMaxAdapter.toJson(writer, value.videoPreviewQuality)
        writer.name("avatar")
        avatarAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }

    /**
     * 28 is the exact length of the label, so the builder never grows.
     */
    override fun toString(): String {
        return buildString(28) { append("GeneratedJsonAdapter(MeData)") }
    }
}
