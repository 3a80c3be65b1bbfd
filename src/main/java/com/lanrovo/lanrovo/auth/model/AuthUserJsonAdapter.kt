/*
 * Converts AuthUser to and from JSON with Moshi, handling only the five server fields token,
 * userId, name, email and refreshToken. fromJson reads the object once, keeps each recognised
 * value in a local, and clears a bit in mask for each optional field it reads. If all three
 * optional fields arrived, it calls the constructor directly. Otherwise it builds AuthUser through
 * the Kotlin default-argument constructor, looked up by reflection and cached in constructorRef,
 * and passes mask so that absent fields take their declared defaults.
 */
package com.lanrovo.lanrovo.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AuthUserJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUser>() {

    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when branches in fromJson depend on those positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "userId",
        "name",
        "email",
        "refreshToken",
    )

    /**
     * One String adapter serves all four string fields; the name given here is used only in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<AuthUser>? = null

    override fun fromJson(reader: JsonReader): AuthUser {
        reader.beginObject()
        var mask = -1 // bit0/bit1 required; bit2, bit3, bit4 optional

        var token: String? = null
        var userId: Int? = null
        var name: String? = null
        var email: String? = null
        var refreshToken: String? = null

        while (reader.hasNext()) {
            // An explicit JSON null for any field throws through unexpectedNull instead of falling
            // back to a default.
            when (reader.selectName(options)) {
                0 -> token =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader
                    )

                1 -> userId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "userId",
                        reader
                    )

                2 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    email =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "email",
                            "email",
                            reader
                        )
                    mask = mask and 8.inv()
                }

                4 -> {
                    refreshToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "refreshToken",
                            "refreshToken",
                            reader
                        )
                    mask = mask and 16.inv()
                }

                -1 -> {
                    // Names missing from options come back as -1 and are skipped together with
                    // their values, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Fast path when all fields — including optional — were in the payload.
        if (mask == -29) {
            // -29 is -1 with bits 4, 8 and 16 cleared, which happens only when name, email and
            // refreshToken were all read, so the !! calls cannot fail. For example, a payload with
            // only token, userId and name leaves mask at -5, takes the reflective path, and gets
            // "" for email and refreshToken.
            return AuthUser(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                name = name!!,
                email = email!!,
                refreshToken = refreshToken!!
            )
        }

        // Otherwise fall back to reflection with defaults for absent optional fields.
        val ctor = constructorRef ?: AuthUser::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }

        // A missing token or userId throws here too; the mask fills the Int slot after the
        // parameters.
        return ctor.newInstance(
            token ?: throw Util.missingProperty("token", "token", reader),
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            name,
            email,
            refreshToken,
            // The device-only fields take their defaults: their mask bits stay set.
            null,
            null,
            0,
            0,
            null,
            0,
            mask,
            null // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing an AuthUser and reading it back returns firstName, subUserId and the other
        // device-only properties at their defaults.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AuthUser)"
}
