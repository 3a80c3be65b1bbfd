/*
 * Encodes and decodes EmptyRequestBody as a structure with zero elements, by implementing the
 * plugin-style GeneratedSerializer interface directly. serialize opens and closes an empty
 * structure. deserialize accepts only a structure that ends at once and rejects the first field
 * index it meets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package genai.request.serializers

import com.lanrovo.core.network.genai.request.EmptyRequestBody
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer for [EmptyRequestBody], which has no elements. */
@OptIn(InternalSerializationApi::class)
object EmptyRequestBodySerializer : GeneratedSerializer<EmptyRequestBody> {

    /**
     * The final argument 0 declares zero elements, which is why childSerializers returns an empty
     * array.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.request.EmptyRequestBody", this, 0)

    override fun childSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: EmptyRequestBody) {
        // The structure is still begun and ended, so a JSON encoder writes an empty object instead
        // of nothing.
        encoder.encodeStructure(descriptor) {
            // There are no properties to write.
        }
    }

    override fun deserialize(decoder: Decoder): EmptyRequestBody {
        return decoder.decodeStructure(descriptor) {
            // In sequential mode, elements are read in descriptor order, so zero elements means
            // nothing is read. Otherwise one decodeElementIndex call must report DECODE_DONE.
            if (!decodeSequentially()) {
                val index = decodeElementIndex(descriptor)
                // Any other index means an element was found, and this descriptor defines none.
                if (index != CompositeDecoder.DECODE_DONE) throw UnknownFieldException(index)
            }
            EmptyRequestBody()
        }
    }
}
