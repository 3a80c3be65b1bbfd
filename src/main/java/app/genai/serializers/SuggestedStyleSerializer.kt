/*
 * Converts SuggestedStyle to and from a structure with a single string element, id. deserialize
 * tracks whether id was seen in a one-bit flag that it passes to the SuggestedStyle constructor
 * with the value. serialize wraps SuggestedStyle's write$Self in beginStructure and endStructure.
 * SelectedStyleDtoSerializer uses this serializer in its nullable form for element 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.genai.serializers

import com.lanrovo.core.network.genai.model.SuggestedStyle
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SuggestedStyleSerializer : GeneratedSerializer<SuggestedStyle> {
    /**
     * The single element id is at index 0 and is not marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.SuggestedStyle", this, 1).apply {
            addElement("id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer()
    )

    /**
     * Returns a SuggestedStyle from the decoded id and its presence flag. Any element index other
     * than 0 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): SuggestedStyle {
        val dec = decoder.beginStructure(descriptor)
        // Set to 1 once "id" is decoded; the constructor reports it when missing
        var seen = 1
        var id: String
        // In sequential mode id is always read, so seen keeps its initial value of 1.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
        } else {
            // The loop path starts from 0, and only a decoded id sets it back to 1. If id is
            // missing, the empty placeholder and a flag of 0 reach the constructor.
            seen = 0
            id = ""
            var index = 0
            while (true) {
                // The loop ends on DECODE_DONE. A repeated id key overwrites the earlier value.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    DECODE_DONE -> break
                    0           -> {
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = 1
                    }

                    else        -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The arguments are the flag, the id and a trailing null for the constructor's last
        // parameter.
        return SuggestedStyle(seen, id, null)
    }

    /**
     * The write$Self call must sit between beginStructure and endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: SuggestedStyle) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        SuggestedStyle.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
