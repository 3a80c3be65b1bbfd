/*
 * Converts RenderStatusDto to and from a thirteen-element structure of twelve nullable fields and
 * the non-null hasAfterEffectsError flag. The descriptor fixes each field's index, and
 * childSerializers lists their serializers in the same order. deserialize reads values by those
 * indices into locals, then calls the constructor with them positionally. Writing is handed to the
 * model's `write$Self` with this descriptor. Adding or reordering a field therefore means changing
 * the descriptor, childSerializers, both decode branches and the constructor call together.
 */
package app.media3

import com.lanrovo.core.models.Error
import com.lanrovo.core.models.RenderStatusDto
import com.lanrovo.core.models.RenderingStatus
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RenderStatusDtoSerializer : GeneratedSerializer<RenderStatusDto> {
    /**
     * The count 13 must equal the number of addElement calls. Each call's true flag marks the
     * element optional, which is why every local in deserialize starts with a default and a
     * missing key leaves that default in place.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.models.RenderStatusDto", this, 13).apply {
            addElement("queueId", true)
            addElement("queueScreenId", true)
            addElement("projectId", true)
            addElement("screenId", true)
            addElement("percent", true)
            addElement("state", true)
            addElement("quality", true)
            addElement("previewVideoUrl", true)
            addElement("previewThumbUrl", true)
            addElement("status", true)
            addElement("error", true)
            addElement("rendType", true)
            addElement("hasAfterEffectsError", true)
        }

    /**
     * Order must match the descriptor indices. Element 5 takes its serializer from the model's
     * `$childSerializers` through an unchecked cast. Element 12 is the only entry without
     * .nullable, matching the Boolean that deserialize reads with decodeBooleanElement.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        Double.serializer().nullable,
        (RenderStatusDto.`$childSerializers`[5].value as KSerializer<RenderingStatus>).nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ErrorSerializer.nullable,
        String.serializer().nullable,
        Boolean.serializer(),
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RenderStatusDto = decoder.decodeStructure(descriptor) {
        var queueId: Long? = null
        var queueScreenId: Long? = null
        var projectId: Long? = null
        var screenId: Long? = null
        var percent: Double? = null
        var state: RenderingStatus? = null
        var quality: Int? = null
        var previewVideoUrl: String? = null
        var previewThumbUrl: String? = null
        var status: String? = null
        var error: Error? = null
        var rendType: String? = null
        // Defaults used when a key is absent: every nullable field stays null and the flag stays
        // false, so an empty object gives a RenderStatusDto of nulls and false.
        var hasAfterEffectsError = false

        // In sequential mode the format supplies all thirteen elements in index order, so each is
        // read once with no index lookup and no previous value.
        if (decodeSequentially()) {
            queueId          = decodeNullableSerializableElement(descriptor, 0, Long.serializer(), null)
            queueScreenId    = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
            projectId        = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), null)
            screenId         = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            percent          = decodeNullableSerializableElement(descriptor, 4, Double.serializer(), null)
            state            = decodeNullableSerializableElement(descriptor, 5, RenderStatusDto.`$childSerializers`[5].value as KSerializer<RenderingStatus>, null)
            quality          = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
            previewVideoUrl  = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            previewThumbUrl  = decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            status           = decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            error            = decodeNullableSerializableElement(descriptor, 10, ErrorSerializer, null)
            rendType         = decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
            hasAfterEffectsError = decodeBooleanElement(descriptor, 12)
        } else {
            // Otherwise keys arrive in any order. For input
            // {"percent":42.5,"hasAfterEffectsError":true}, decodeElementIndex yields 4, then 12,
            // then DECODE_DONE, giving percent 42.5, the flag true and all other fields null. An
            // index outside 0..12 throws UnknownFieldException.
            while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Each branch passes the value decoded so far as the previous value. A key
                    // repeated in the input is decoded again, and its later value overwrites the
                    // local.
                    0  -> queueId           = decodeNullableSerializableElement(descriptor, 0, Long.serializer(), queueId)
                    1  -> queueScreenId     = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), queueScreenId)
                    2  -> projectId         = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), projectId)
                    3  -> screenId          = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), screenId)
                    4  -> percent           = decodeNullableSerializableElement(descriptor, 4, Double.serializer(), percent)
                    5  -> state             = decodeNullableSerializableElement(descriptor, 5, RenderStatusDto.`$childSerializers`[5].value as KSerializer<RenderingStatus>, state)
                    6  -> quality           = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), quality)
                    7  -> previewVideoUrl   = decodeNullableSerializableElement(descriptor, 7, String.serializer(), previewVideoUrl)
                    8  -> previewThumbUrl   = decodeNullableSerializableElement(descriptor, 8, String.serializer(), previewThumbUrl)
                    9  -> status            = decodeNullableSerializableElement(descriptor, 9, String.serializer(), status)
                    10 -> error             = decodeNullableSerializableElement(descriptor, 10, ErrorSerializer, error)
                    11 -> rendType          = decodeNullableSerializableElement(descriptor, 11, String.serializer(), rendType)
                    12 -> hasAfterEffectsError = decodeBooleanElement(descriptor, 12)
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // Arguments are positional, so their order must follow RenderStatusDto's constructor
        // parameter order rather than their names.
        RenderStatusDto(queueId, queueScreenId, projectId, screenId, percent, state, quality, previewVideoUrl, previewThumbUrl, status, error, rendType, hasAfterEffectsError)
    }

    /**
     * encodeStructure begins the structure, runs the block, then ends it. Which fields appear in
     * the output is decided by `write$Self`, not here.
     */
    override fun serialize(encoder: Encoder, value: RenderStatusDto) {
        encoder.encodeStructure(descriptor) {
            RenderStatusDto.`write$Self`(value, this, descriptor)
        }
    }
}
