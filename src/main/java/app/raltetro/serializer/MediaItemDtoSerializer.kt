/*
 * Converts one media item, with two strings, two doubles, two floats and a nested "meta" object,
 * to and from kotlinx.serialization formats. The descriptor fixes the seven element indices,
 * childSerializers supplies a serializer per index with MediaItemMetaDtoSerializer for the last,
 * and deserialize reads values in sequence or by index while building a seven-bit mask. serialize
 * hands the value to the DTO's write$Self with the same descriptor.
 */
package app.raltetro.serializer

import com.lanrovo.core.network.raltetro.model.MediaItemDto
import com.lanrovo.core.network.raltetro.model.MediaItemMetaDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MediaItemDtoSerializer : GeneratedSerializer<MediaItemDto> {
    /**
     * The count 7 must equal the addElement calls below; these names and their order set the
     * indices used throughout deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.raltetro.model.MediaItemDto",
        this,
        7
    ).apply {
        // All seven elements are flagged as not optional.
        addElement("assetId", false)
        addElement("type", false)
        addElement("duration", false)
        addElement("startTime", false)
        addElement("width", false)
        addElement("height", false)
        addElement("meta", false)
    }

    /**
     * Position matters: 0 and 1 are strings, 2 and 3 doubles, 4 and 5 floats, 6 the meta object,
     * matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Double.serializer(),
        Double.serializer(),
        Float.serializer(),
        Float.serializer(),
        MediaItemMetaDtoSerializer
    )

    override fun deserialize(decoder: Decoder): MediaItemDto {
        return decoder.decodeStructure(descriptor) {
            // Bit set of the elements that were decoded
            var seen: Int
            var assetId: String? = null
            var type: String? = null
            // Primitive fields start at zero, so a missing duration, startTime, width or height
            // shows up as 0 only through a clear bit in seen.
            var duration: Double = 0.0
            var startTime: Double = 0.0
            var width: Float = 0f
            var height: Float = 0f
            var meta: MediaItemMetaDto? = null

            if (decodeSequentially()) {
                // assetId and type are decoded as non-null strings but kept in String? variables
                // that stay null if their keys never arrive.
                assetId = decodeStringElement(descriptor, 0)
                type = decodeStringElement(descriptor, 1)
                duration = decodeDoubleElement(descriptor, 2)
                startTime = decodeDoubleElement(descriptor, 3)
                width = decodeFloatElement(descriptor, 4)
                height = decodeFloatElement(descriptor, 5)
                // meta is passed back in as the previous value, so a decoder that supports it may
                // update rather than replace an object already read.
                meta = decodeSerializableElement(descriptor, 6, MediaItemMetaDtoSerializer, meta)
                // 127 is 0x7F, bits 0 through 6 set, one for each of the seven elements a
                // sequential decoder supplies.
                seen = 127
            } else {
                seen = 0
                while (true) {
                    val i = decodeElementIndex(descriptor)
                    if (i == CompositeDecoder.DECODE_DONE) break

                    when (i) {
                        0 -> {
                            assetId = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            type = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            duration = decodeDoubleElement(descriptor, 2)
                            // Input with only duration and meta ends with seen = 4 or 0x40 = 0x44,
                            // which is 68.
                            seen = seen or 4
                        }
                        3 -> {
                            startTime = decodeDoubleElement(descriptor, 3)
                            seen = seen or 8
                        }
                        4 -> {
                            width = decodeFloatElement(descriptor, 4)
                            seen = seen or 0x10
                        }
                        5 -> {
                            height = decodeFloatElement(descriptor, 5)
                            seen = seen or 0x20
                        }
                        6 -> {
                            meta = decodeSerializableElement(descriptor, 6, MediaItemMetaDtoSerializer, meta)
                            seen = seen or 0x40
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }

            // Arguments after the mask follow descriptor order, so adding or moving an element
            // means updating this call together with the descriptor and childSerializers.
            return@decodeStructure MediaItemDto(
                seen,
                assetId,
                type,
                duration,
                startTime,
                width,
                height,
                meta,
                null
            )
        }
    }

    /**
     * encodeStructure opens and closes the composite around write$Self, which writes the elements
     * against this descriptor.
     */
    override fun serialize(encoder: Encoder, value: MediaItemDto) {
        encoder.encodeStructure(descriptor) {
            MediaItemDto.`write$Self`(value, this, descriptor)
        }
    }
}
