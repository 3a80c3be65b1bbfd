/*
 * Reads and writes the Error model as a structure with one optional, nullable string element,
 * name. Decoding collects that value plus a bitmask of the elements seen and passes both to the
 * Error constructor that takes the mask. Encoding delegates the field writes to Error's own write
 * method, placed between beginStructure and endStructure.
 */
package app.media3

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object ErrorSerializer : kotlinx.serialization.internal.GeneratedSerializer<com.lanrovo.core.models.Error> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
    init {
        val serialDesc = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lanrovo.core.models.Error", this, 1)
        // true marks the element optional, so input without name still decodes instead of failing.
        serialDesc.addElement("name", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf<kotlinx.serialization.KSerializer<*>>(String.serializer().nullable)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): com.lanrovo.core.models.Error {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var localString: kotlin.String? = null
        var seenBitMask0: Int
        // In sequential mode the decoder promises every element in order, so name is read once and
        // marked seen. Otherwise elements are read by index until the decoder signals the end.
        if (compositeDecoder.decodeSequentially()) {
            localString = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), null)
            seenBitMask0 = 1
        } else {
            var isLooping = true
            seenBitMask0 = 0
            while (isLooping) {
                val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)
                // -1 is the decoder's end-of-structure signal and stops the loop.
                if (elementIndex == -1) {
                    isLooping = false
                } else {
                    if (elementIndex == 0) {
                        // A repeated name key overwrites the earlier value, which is passed in as
                        // the previous value.
                        localString = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), localString)
                        // Bit 1 records that name was present in the input, even when its value
                        // was null.
                        seenBitMask0 = seenBitMask0 or 1
                        continue
                    }
                    // Any index other than 0 aborts the whole decode.
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The mask goes to the constructor with the decoded value, and the trailing null fills its
        // last parameter.
        return com.lanrovo.core.models.Error(seenBitMask0, localString, null)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: com.lanrovo.core.models.Error) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)

        com.lanrovo.core.models.Error.`write$Self$core_release`(value, compositeEncoder, serialDesc)
        compositeEncoder.endStructure(serialDesc)
    }
}
