/*
 * Converts GenerateTemplateProjectRequest to and from any kotlinx.serialization format by
 * describing its four elements and reading or writing them through a composite decoder or encoder.
 * The descriptor fixes the element order, and childSerializers, the decode indices and the bit
 * mask all follow that order, so they must change together. Encoding hands the element writes to
 * the request type's `write$Self`.
 */
package app.mivovia.serializer

import com.lanrovo.core.network.mivovia.request.GenerateTemplateProjectRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GenerateTemplateProjectRequestSerializer : GeneratedSerializer<GenerateTemplateProjectRequest> {
    /**
     * Elements are added in index order 0 to 3, and the count 4 must equal the number of
     * addElement calls. The false argument marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.mivovia.request.GenerateTemplateProjectRequest",
            this,
            4,
        ).apply {
            addElement("id", false)
            addElement("model", false)
            addElement("source", false)
            addElement("styleId", false)
        }

    /**
     * There is one serializer per descriptor index. model and styleId are wrapped in nullable so a
     * null value is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Long.serializer(),
            String.serializer().nullable,
            String.serializer(),
            Long.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): GenerateTemplateProjectRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read, one bit per element index
        var seen = 0
        // These are the values for elements the input leaves out: a missing element keeps its
        // value here and its mask bit stays clear.
        var id = 0L
        var model: String? = null
        var source: String? = null
        var styleId: Long? = null

        // In sequential mode all four elements are read in index order without asking for indices,
        // so every bit is set: 1+2+4+8 = 15.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeLongElement(descriptor, 0)
            model = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                null,
            )
            source = compositeDecoder.decodeStringElement(descriptor, 2)
            styleId = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                deserializer = Long.serializer(),
                previousValue = null,
            )
            seen = 15
        } else {
            // Otherwise the format reports indices in any order until DECODE_DONE, and an index
            // outside 0..3 throws UnknownFieldException. A repeated key overwrites the earlier
            // value, and ORing the same bit again leaves the mask unchanged. For example, input
            // with only id and source ends with seen = 1 or 4 = 5.
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = compositeDecoder.decodeLongElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        model = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            model,
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        source = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        styleId = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = Long.serializer(),
                            previousValue = styleId,
                        )
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // This closes the structure opened by beginStructure and must run before the result is
        // built.
        compositeDecoder.endStructure(descriptor)
        // The mask is passed first, ahead of the four values and a trailing null.
        return GenerateTemplateProjectRequest(seen, id, model, source, styleId, null)
    }

    override fun serialize(encoder: Encoder, value: GenerateTemplateProjectRequest) {
        val descriptor = descriptor
        // Writing is bracketed by beginStructure and endStructure, and `write$Self` emits the
        // elements in between.
        val compositeEncoder = encoder.beginStructure(descriptor)
        GenerateTemplateProjectRequest.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
