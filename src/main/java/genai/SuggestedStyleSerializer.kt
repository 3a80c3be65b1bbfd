/*
 * Converts SuggestedStyle, which holds only an id string, to and from kotlinx.serialization
 * formats, with a one-bit mask recording whether id was read. The file-level suppressions let the
 * code refer to library members that are not publicly visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package genai

import com.lanrovo.core.network.genai.model.SuggestedStyle
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opts in to the library's internal serialization API, which the base interface and descriptor
 * class used here belong to.
 */
@OptIn(InternalSerializationApi::class)
object SuggestedStyleSerializer : GeneratedSerializer<SuggestedStyle> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.SuggestedStyle", this, 1).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): SuggestedStyle = decoder.decodeStructure(descriptor) {
        val struct: Boolean = true
        var bitMask0: Int = 0
        var id: String
        // Sequential formats read id directly, which gives mask 1.
        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            bitMask0 = 1
        } else {
            var index: Int
            // Without an id key, id stays empty and bitMask0 stays 0, so the constructor receives
            // seen1 = 0.
            id = ""
            while (struct) {
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                } else if (index == 0) {
                    id = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                } else {
                    // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                    throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        SuggestedStyle(id = id, seen1 = bitMask0, serializationConstructorMarker = null)
    }

    override fun serialize(encoder: Encoder, value: SuggestedStyle) = encoder.encodeStructure(descriptor) {
        SuggestedStyle.`write$Self$network_release`(value, this, descriptor)
    }
}
