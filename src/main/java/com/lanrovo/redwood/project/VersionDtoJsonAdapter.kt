/*
 * Converts VersionDto to and from JSON, reading modifiedDate from and writing it to the key
 * updatedDate. fromJson collects the five values and then picks a constructor. When version was
 * present, it calls the primary constructor directly. Otherwise it calls, through reflection, the
 * Kotlin constructor that fills in defaults from a bit mask, so the version default of 1 applies.
 * That reflective constructor is looked up once and kept in a shared field, and toJson always
 * writes all five keys, version included.
 */
package com.lanrovo.redwood.project

import java.lang.reflect.Constructor

class VersionDtoJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.lanrovo.redwood.project.VersionDto>() {
    private val options = com.squareup.moshi.JsonReader.Options.of("id","projectName","createdDate","updatedDate","version")
    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "projectName")
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")
    /**
     * Holds the cached reflective constructor; concurrent first calls may each look it up and
     * store it, and either way an equivalent constructor ends up here.
     */
    @Volatile private var constructor: Constructor<com.lanrovo.redwood.project.VersionDto>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.lanrovo.redwood.project.VersionDto {
        var id: Long? = null
        var projectName: String? = null
        var createdDate: Long? = null
        var updatedDate: Long? = null
        // The 0 is only a placeholder: on the mask path bit 4 stays set, so the constructor
        // ignores this argument and uses the default of 1.
        var version: Int? = 0
        // A set bit i means parameter i takes its default; -1 sets every bit, and only bit 4, for
        // version, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id","id", reader).also{throw it}
                1 -> projectName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("projectName","projectName", reader).also{throw it}
                2 -> createdDate = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("createdDate","createdDate", reader).also{throw it}
                3 -> updatedDate = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("modifiedDate","updatedDate", reader).also{throw it}
                // Clears bit 4: -1 with 16 removed is -17, which marks version as supplied.
                4 -> { version = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("version","version", reader).also{throw it}; mask0 = -17 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A value of -17 means version was read, so every value exists and the direct constructor
        // is used; for example, JSON without "version" leaves the mask at -1 and takes the else
        // path.
        return if (mask0 == -17) {
            com.lanrovo.redwood.project.VersionDto(
                id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id","id", reader).also{throw it},
                projectName = projectName ?: throw com.squareup.moshi.internal.Util.missingProperty("projectName","projectName", reader).also{throw it},
                createdDate = createdDate ?: throw com.squareup.moshi.internal.Util.missingProperty("createdDate","createdDate", reader).also{throw it},
                modifiedDate = updatedDate ?: throw com.squareup.moshi.internal.Util.missingProperty("modifiedDate","updatedDate", reader).also{throw it},
                version = version!!
            )
        } else {
            // The parameter types are the five properties, then the int mask, then the marker
            // type; the trailing null passed below fills that marker slot.
            val ctor = constructor ?: com.lanrovo.redwood.project.VersionDto::class.java
                .getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructor = it }
            ctor.newInstance(
                id ?: throw com.squareup.moshi.internal.Util.missingProperty("id","id", reader).also{throw it},
                projectName ?: throw com.squareup.moshi.internal.Util.missingProperty("projectName","projectName", reader).also{throw it},
                createdDate ?: throw com.squareup.moshi.internal.Util.missingProperty("createdDate","createdDate", reader).also{throw it},
                updatedDate ?: throw com.squareup.moshi.internal.Util.missingProperty("modifiedDate","updatedDate", reader).also{throw it},
                version, mask0, null)
        }
    }
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: com.lanrovo.redwood.project.VersionDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("projectName"); stringAdapter.toJson(writer, value.projectName)
        writer.name("createdDate"); longAdapter.toJson(writer, value.createdDate)
        writer.name("updatedDate"); longAdapter.toJson(writer, value.modifiedDate)
        writer.name("version"); intAdapter.toJson(writer, value.version)
        writer.endObject()
    }
    override fun toString() = "GeneratedJsonAdapter(VersionDto)"
}
