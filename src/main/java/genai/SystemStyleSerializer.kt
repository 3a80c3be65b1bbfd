/*
 * Converts SystemStyle to and from kotlinx.serialization formats as a structure with a single
 * required Long element, id. Decoding sets bit 0x1 in bitMask0 when id is read and fails with a
 * missing-field error if it never is. Encoding writes id at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package genai

import com.lanrovo.core.network.genai.model.SystemStyle
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SystemStyleSerializer : GeneratedSerializer<SystemStyle> {
    /**
     * The serial name is the model's fully qualified class name, and id is element 0.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanrovo.core.network.genai.model.SystemStyle") { element("id", Long.serializer().descriptor) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Long.serializer())
    }

    override fun deserialize(decoder: Decoder): SystemStyle {
        val composite = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
        // The 0L start is only a placeholder. It never reaches the returned object, because the
        // check below requires id to have been read.
        var id: Long = 0L
        // In-order formats read id directly, without asking for an index.
        if (composite.decodeSequentially()) {
            id = composite.decodeLongElement(descriptor, 0)
            bitMask0 = 0x00000001
        } else {
            var index: Int = composite.decodeElementIndex(descriptor)
            while (index != CompositeDecoder.DECODE_DONE) {
                // Any index but 0 throws UnknownFieldException, and a repeated id keeps its last
                // value.
                when (index) {
                    0 -> {
                        id = composite.decodeLongElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = composite.decodeElementIndex(descriptor)
            }
        }
        composite.endStructure(descriptor)
        // every element is required
        if ((bitMask0 and 0x00000001) != 0x00000001) {
            // Example: an empty structure leaves bitMask0 = 0, so id is reported missing.
            throwMissingFieldException(bitMask0, 0x00000001, descriptor)
        }
        return SystemStyle(
            id = id
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: SystemStyle,
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.id)
        composite.endStructure(descriptor)
    }
}
