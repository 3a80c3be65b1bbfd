/*
 * Reads and writes MivoViaHashDto as a structure of three optional, nullable elements. Decoding
 * fills one local per element and ORs one bit per element seen into a mask, then passes the locals
 * and mask to the DTO constructor that takes the mask. Encoding wraps the DTO's own write method
 * in beginStructure and endStructure. The serializer for state comes from the DTO's child
 * serializer table and is not built here.
 */
package app.media3

import com.lanrovo.core.models.MivoViaHashDto
import com.lanrovo.core.models.RenderingStatus
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Serializer for MivoViaHashDto with three fields at indices 0, 1 and 2: projectId, state and
 * ai_video_hash.
 */
object MivoViaHashDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<MivoViaHashDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
    init {
        val serialDesc = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lanrovo.core.models.MivoViaHashDto", this, 3)
        // Every element is flagged optional, so missing keys do not fail decoding; their locals
        // stay null.
        serialDesc.addElement("projectId", true)
        serialDesc.addElement("state", true)
        serialDesc.addElement("ai_video_hash", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Entry 1 of the table is read through value and cast to the RenderingStatus serializer,
        // then made nullable like the other two.
        val serializerArr = MivoViaHashDto.`$childSerializers`
        return arrayOf<kotlinx.serialization.KSerializer<*>>(Long.serializer().nullable, (serializerArr[1].value as kotlinx.serialization.KSerializer<RenderingStatus>).nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): MivoViaHashDto {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        val serializerArr = MivoViaHashDto.`$childSerializers`
        var localLong: kotlin.Long? = null
        var localRenderingStatus: RenderingStatus? = null
        var localString: kotlin.String? = null
        var seenBitMask0: Int
        // Sequential mode reads the three elements in declaration order and marks them all seen: 7
        // is bits 1, 2 and 4 together.
        if (compositeDecoder.decodeSequentially()) {
            localLong = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, Long.serializer(), null)
            localRenderingStatus = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, serializerArr[1].value as kotlinx.serialization.DeserializationStrategy<RenderingStatus?>, null)
            localString = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), null)
            seenBitMask0 = 7
        } else {
            var isLooping = true
            seenBitMask0 = 0
            // In indexed mode elements may come in any order. A repeated key overwrites the
            // earlier value, which is passed back in as the previous value.
            while (isLooping) {
                val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)
                if (elementIndex == -1) {
                    isLooping = false
                } else {
                    if (elementIndex == 0) {
                        localLong = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, Long.serializer(), localLong)
                        seenBitMask0 = seenBitMask0 or 1
                        continue
                    }
                    if (elementIndex == 1) {
                        localRenderingStatus = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, serializerArr[1].value as kotlinx.serialization.DeserializationStrategy<RenderingStatus?>, localRenderingStatus)
                        // Bits 1, 2 and 4 belong to indices 0, 1 and 2. For example, input with
                        // only state and ai_video_hash ends with mask 2 or 4, which is 6.
                        seenBitMask0 = seenBitMask0 or 2
                        continue
                    }
                    if (elementIndex == 2) {
                        localString = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), localString)
                        seenBitMask0 = seenBitMask0 or 4
                        continue
                    }
                    // An index outside 0 to 2 aborts decoding.
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The trailing null fills the constructor's last parameter.
        return MivoViaHashDto(seenBitMask0, localLong, localRenderingStatus, localString, null)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: MivoViaHashDto) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)

        // Field output, including any skipping of optional fields, is left to the DTO's write
        // method.
        MivoViaHashDto.`write$Self$core_release`(value, compositeEncoder, serialDesc)
        compositeEncoder.endStructure(serialDesc)
    }
}
