/*
 * Converts ScriptToProjectHashDto to and from kotlinx.serialization formats using a descriptor
 * with one non-optional String element, mivoViaHash. The descriptor is created in init before
 * either direction uses it. deserialize reads the element in fixed order or through the index
 * loop, and passes the value and a bit mask of what was read to the DTO's constructor. serialize
 * leaves the writing to the DTO's own method.
 */
package app.ralmevex

import com.lanrovo.core.network.mivovia.model.ScriptToProjectHashDto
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

@OptIn(InternalSerializationApi::class)
public object ScriptToProjectHashDtoSerializer : GeneratedSerializer<ScriptToProjectHashDto> {
    override val descriptor: SerialDescriptor

    /**
     * The single element gets index 0, which childSerializers and the index loop in deserialize
     * both assume.
     */
    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.mivovia.model.ScriptToProjectHashDto",
            this,
            1,
        )
        pluginDescriptor.addElement("mivoViaHash", false)
        descriptor = pluginDescriptor
    }

    /**
     * Only serializer, for element 0, the mivoViaHash String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ScriptToProjectHashDto = decoder.decodeStructure(descriptor) {
        // Bit 1 records that mivoViaHash was read, so a complete read gives 1.
        var flags = 0
        // Remains null when the input lacks mivoViaHash, with flags left at 0.
        var mivoViaHash: String? = null
        // In sequential mode the one element is read directly at index 0.
        if (decodeSequentially()) {
            mivoViaHash = decodeStringElement(descriptor, 0)
            flags = flags or 1
        } else {
            var done = false
            while (!done) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        mivoViaHash = decodeStringElement(descriptor, 0)
                        flags = flags or 1
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The constructor receives the mask beside the value, so a mask of 0 with a null hash
        // signals that the field never arrived.
        ScriptToProjectHashDto(flags, mivoViaHash, null)
    }

    /**
     * Writes through one structure for this descriptor, with the DTO's write method supplying the
     * field.
     */
    override fun serialize(encoder: Encoder, value: ScriptToProjectHashDto): Unit =
            encoder.encodeStructure(descriptor) {
        ScriptToProjectHashDto.`write$Self$network_release`(value, this, descriptor)
    }
}
