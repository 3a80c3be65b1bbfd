/*
 * Converts QuaveRioMode.Create to and from kotlinx.serialization formats through a descriptor with
 * a single optional element, source, at index 0. Decoding either reads that element directly when
 * the decoder reports sequential mode, or loops over the indices the decoder returns until
 * DECODE_DONE, throwing UnknownFieldException for any other index. The value read and a bit mask
 * of read elements go to a Create constructor. Encoding delegates the whole object to
 * Create.write$Self between beginStructure and endStructure.
 */
package com.lanrovo.feature.quaverio.model

import export.state.SourceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CreateSerializer : GeneratedSerializer<QuaveRioMode.Create> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.feature.quaverio.model.QuaveRioMode.Create", this, 1).apply {
            // Being optional, source may be absent from input; then it stays null and bit 0 of
            // bitMask0 stays clear.
            addElement("source", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            SourceType.serializer(),
        )

    override fun deserialize(decoder: Decoder): QuaveRioMode.Create {
        var source: SourceType? = null
        // Bit set for each element that was read; absent optional elements keep their defaults
        var bitMask0 = 0
        val pluginGeneratedSerialDecoder = decoder.beginStructure(descriptor)
        if (pluginGeneratedSerialDecoder.decodeSequentially()) {
            source = pluginGeneratedSerialDecoder.decodeSerializableElement(descriptor, 0, SourceType.serializer(), source)
            bitMask0 = bitMask0 or 1
        } else {
            var flag = true
            while (flag) {
                when (val i = pluginGeneratedSerialDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        flag = false
                    }

                    0 -> { // source
                        // If the input repeats source, the later value wins and the mask bit is
                        // simply set again.
                        source = pluginGeneratedSerialDecoder.decodeSerializableElement(descriptor, 0, SourceType.serializer(), source)
                        bitMask0 = bitMask0 or 1
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Closes the structure opened above only after the element loop ends.
        pluginGeneratedSerialDecoder.endStructure(descriptor)
        return QuaveRioMode.Create(
            bitMask0 = bitMask0,
            source = source,
            serializationConstructorMarker = null,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: QuaveRioMode.Create,
    ) {
        val pluginGeneratedSerialEncoder = encoder.beginStructure(descriptor)
        QuaveRioMode.Create.`write$Self`(value, pluginGeneratedSerialEncoder, descriptor)
        pluginGeneratedSerialEncoder.endStructure(descriptor)
    }
}
