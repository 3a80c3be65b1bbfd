/*
 * Converts SystemStyle to and from a structure with a single Long element, id. deserialize records
 * in a one-bit flag whether id was read and passes it with the value to the SystemStyle
 * constructor. serialize wraps SystemStyle's write$Self in beginStructure and endStructure.
 * SelectedStyleDtoSerializer uses this serializer in its nullable form for element 1.
 */
package app.genai.serializers

import com.lanrovo.core.network.genai.model.SystemStyle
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
object SystemStyleSerializer : GeneratedSerializer<SystemStyle> {
    /**
     * The only element, id, is at index 0 and is not marked optional. Its serializer in
     * childSerializers is Long.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.SystemStyle", this, 1).apply {
            addElement("id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Long.serializer()
    )

    /**
     * Returns a SystemStyle from the decoded id and its presence flag. Any element index other
     * than 0 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): SystemStyle {
        val dec = decoder.beginStructure(descriptor)
        // Set to 1 once "id" is decoded; the constructor reports it when missing
        var seen = 1
        var id: Long
        // Sequential mode always reads id, so the flag stays at 1.
        if (dec.decodeSequentially()) {
            id = dec.decodeLongElement(descriptor, 0)
        } else {
            // 0L is only a placeholder. The flag drops to 0 and returns to 1 only when id is
            // decoded in the loop.
            id = 0L
            seen = 0
            var index = 0
            while (true) {
                // The loop stops on DECODE_DONE. A repeated id replaces the earlier value.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    DECODE_DONE -> break
                    0           -> {
                        id = dec.decodeLongElement(descriptor, 0)
                        seen = 1
                    }

                    else        -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The arguments are the flag, the id and a trailing null for the constructor's final
        // parameter.
        return SystemStyle(seen, id, null)
    }

    /**
     * Element writes happen inside write$Self, between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: SystemStyle) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        SystemStyle.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
