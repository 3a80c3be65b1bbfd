/*
 * Converts WelraTroGiftDto to and from kotlinx.serialization formats as a two-element structure,
 * with isAccessible at index 0 and accessibleDuration at index 1, both marked optional.
 * deserialize fills locals and a bit mask that goes to the model constructor along with the
 * values. serialize places the model's own writer between opening and closing a structure.
 */
package welratro.serializer

import com.lanrovo.core.network.welratro.model.WelraTroGiftDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WelraTroGiftDtoSerializer : GeneratedSerializer<WelraTroGiftDto> {

    /**
     * Both elements are flagged optional, so an empty object is valid input and yields a mask of
     * 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.welratro.model.WelraTroGiftDto", this, 2
    ).apply {
        addElement("isAccessible", true)
        addElement("accessibleDuration", true)
    }
    
    /**
     * Index order here must match the descriptor: Boolean for 0 and Int for 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(), // isAccessible
            Int.serializer() // accessibleDuration
        )
    }
    
    override fun deserialize(decoder: Decoder): WelraTroGiftDto {
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        var isAccessible: Boolean = false
        var accessibleDuration: Int = 0
        // Bit mask of the decoded elements, checked by the generated constructor
        var seen = 0
        
        // Fixed-order decoding reads both elements, so the mask is 3 (bits 0 and 1).
        if (compositeInput.decodeSequentially()) {
            isAccessible = compositeInput.decodeBooleanElement(descriptor, 0)
            accessibleDuration = compositeInput.decodeIntElement(descriptor, 1)
            seen = 3
        } else {
            // In the keyed path, input with only accessibleDuration runs just the case for 1 and
            // ends with mask 0x2. Any index other than 0 or 1 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        isAccessible = compositeInput.decodeBooleanElement(descriptor, index)
                        seen = seen or 0x1
                    }
                    1 -> {
                        accessibleDuration = compositeInput.decodeIntElement(descriptor, index)
                        seen = seen or 0x2
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        
        // Closing the structure before building the DTO leaves the decoder positioned after this
        // object.
        compositeInput.endStructure(descriptor)
        return WelraTroGiftDto(seen, isAccessible, accessibleDuration, null)
    }
    
    /**
     * Opens a structure, lets the model's writer emit the elements by descriptor index, then
     * closes it.
     */
    override fun serialize(encoder: Encoder, value: WelraTroGiftDto) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        
        // Delegates to the plugin-generated writer
        WelraTroGiftDto.`write$Self$network_release`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }
}
