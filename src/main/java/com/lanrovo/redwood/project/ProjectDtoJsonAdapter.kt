/*
 * Converts ProjectDto to and from JSON, reading and writing eight keys, while the two @Transient
 * properties never appear. fromJson collects values into local slots and into a bit mask with one
 * bit per constructor parameter. It clears a bit whenever one of the defaulted keys
 * (vEditorProjectId, version or userInfo) is read. After the object closes, the mask decides the
 * call. The adapter either calls the Kotlin constructor directly, or calls, through reflection,
 * the constructor variant that takes the mask and applies defaults for bits still set. That
 * reflective constructor is looked up once and kept in constructorRef.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ProjectDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectDto>() {

    /**
     * Positions here are the numbers that fromJson's when branches match, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timeline",
        "id",
        "vEditorProjectId",
        "projectName",
        "createdDate",
        "updatedDate",
        "version",
        "userInfo",
    )

    private val timelineDtoAdapter: JsonAdapter<TimelineDto> = moshi.adapter<TimelineDto>(
        TimelineDto::class.java,
        emptySet(),
        "timeline",
    )

    /**
     * Shared by id, createdDate and updatedDate, all non-null primitive longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    /**
     * Uses the boxed Long type, so a JSON null decodes to null instead of failing, matching the
     * nullable vEditorProjectId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "vEditorProjectId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "projectName",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "version",
    )

    private val userInfoDtoAdapter: JsonAdapter<UserInfoDto> = moshi.adapter<UserInfoDto>(
        UserInfoDto::class.java,
        emptySet(),
        "userInfo",
    )

    /**
     * Lazily filled cache of the defaults-aware constructor; two threads racing may each look it
     * up, and either stores an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<ProjectDto>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = "GeneratedJsonAdapter(${"ProjectDto"})"

    override fun fromJson(reader: JsonReader): ProjectDto {
        // Starts with every bit set, meaning every parameter uses its default; bit n matches
        // constructor parameter n, so timeline is bit 0 and userInfo is bit 7.
        var _mask = -1
        var _timeline: TimelineDto? = null
        var _id: Long? = null
        var _vEditorProjectId: Long? = null
        var _projectName: String? = null
        var _createdDate: Long? = null
        var _updatedDate: Long? = null
        // This value reaches the object only once bit 6 has been cleared by reading version.
        var _version: Int = 0
        var _userInfo: UserInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _timeline = timelineDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeline",
                    "timeline",
                    reader,
                )
                1 -> _id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                2 -> {
                    _vEditorProjectId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 2 (value 4) even when the JSON value is null, so an explicit null
                    // is kept rather than replaced by the default.
                    _mask = _mask and -5
                }
                3 -> _projectName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "projectName",
                    "projectName",
                    reader,
                )
                4 -> _createdDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdDate",
                    "createdDate",
                    reader,
                )
                // Errors name both the Kotlin property modifiedDate and the JSON key updatedDate
                // that it is stored under.
                5 -> _updatedDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "modifiedDate",
                    "updatedDate",
                    reader,
                )
                6 -> {
                    _version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader,
                    )
                    // Clears bit 6 (value 64), so the read version replaces the default of 4.
                    _mask = _mask and -65
                }
                7 -> {
                    _userInfo = userInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userInfo",
                        "userInfo",
                        reader,
                    )
                    // Clears bit 7 (value 128) only after a non-null read, so a cleared bit
                    // guarantees that _userInfo is set, which the direct constructor call's cast
                    // relies on.
                    _mask = _mask and -129
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra JSON never fails the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted JSON property was read, so the constructor can be called without the mask.
        if (_mask == -197) {
            // -197 is -1 with bits 2, 6 and 7 cleared (4 + 64 + 128 = 196); bits 8 and 9 for the
            // transient fields stay set, and this direct call leaves those two to their defaults
            // anyway.
            return ProjectDto(
                timeline = _timeline ?: throw Util.missingProperty(
                    "timeline",
                    "timeline",
                    reader,
                ),
                id = _id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
                vEditorProjectId = _vEditorProjectId,
                projectName = _projectName ?: throw Util.missingProperty(
                    "projectName",
                    "projectName",
                    reader,
                ),
                createdDate = _createdDate ?: throw Util.missingProperty(
                    "createdDate",
                    "createdDate",
                    reader,
                ),
                modifiedDate = _updatedDate ?: throw Util.missingProperty(
                    "modifiedDate",
                    "updatedDate",
                    reader,
                ),
                version = _version,
                userInfo = _userInfo as UserInfoDto,
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the call use the
            // same reference.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The ten properties in declaration order, including both transient strings, are
                // followed by the Int mask and then the class of Kotlin's default-constructor
                // marker.
                localConstructor = ProjectDto::class.java.getDeclaredConstructor(
                    TimelineDto::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    UserInfoDto::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            }
            // Required properties still throw if absent. For example, JSON lacking version and
            // userInfo but having vEditorProjectId leaves the mask at -5. Bits 6 and 7 then make
            // the constructor use 4 and UserInfoDto(-1, "") and ignore the 0 and null passed here.
            // The two nulls for the transient fields are likewise replaced by their defaults, and
            // the final null fills the marker slot.
            return localConstructor.newInstance(
                _timeline ?: throw Util.missingProperty(
                    "timeline",
                    "timeline",
                    reader,
                ),
                _id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
                _vEditorProjectId,
                _projectName ?: throw Util.missingProperty(
                    "projectName",
                    "projectName",
                    reader,
                ),
                _createdDate ?: throw Util.missingProperty(
                    "createdDate",
                    "createdDate",
                    reader,
                ),
                _updatedDate ?: throw Util.missingProperty(
                    "modifiedDate",
                    "updatedDate",
                    reader,
                ),
                _version,
                _userInfo,
                null,
                null,
                _mask,
                null,
            )
        }
    }

    /**
     * Writes the eight keys in a fixed order, using updatedDate for modifiedDate; the transient
     * properties are never written, so a round trip brings them back as their null defaults.
     */
    override fun toJson(writer: JsonWriter, value_: ProjectDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeline")
        timelineDtoAdapter.toJson(writer, value_.timeline)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("vEditorProjectId")
        nullableLongAdapter.toJson(writer, value_.vEditorProjectId)
        writer.name("projectName")
        stringAdapter.toJson(writer, value_.projectName)
        writer.name("createdDate")
        longAdapter.toJson(writer, value_.createdDate)
        writer.name("updatedDate")
        longAdapter.toJson(writer, value_.modifiedDate)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("userInfo")
        userInfoDtoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }
}
