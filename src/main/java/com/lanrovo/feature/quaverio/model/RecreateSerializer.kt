/*
 * Converts QuaveRioMode.Recreate to and from kotlinx.serialization formats using a descriptor with
 * two required elements, projectId at index 0 and requestKey at index 1. Decoding opens a
 * structure and then either reads both elements in index order when the decoder allows sequential
 * access, or loops over reported indices until DECODE_DONE, rejecting any other index with
 * UnknownFieldException. Each read sets one bit in a mask that goes to a Recreate constructor
 * together with the values. Encoding passes the object to Recreate.write$Self inside
 * beginStructure and endStructure.
 */
package com.lanrovo.feature.quaverio.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RecreateSerializer : GeneratedSerializer<QuaveRioMode.Recreate> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.feature.quaverio.model.QuaveRioMode.Recreate", this, 2).apply {
            addElement("projectId", isOptional = false)
            addElement("requestKey", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Long.serializer(),
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): QuaveRioMode.Recreate {
        // 0L and null only hold places for unread elements; bitMask0 records which were actually
        // read.
        var projectId = 0L
        var requestKey: String? = null
        // Bit 0 marks projectId and bit 1 marks requestKey: reading both gives 3, while reading
        // only projectId gives 1.
        var bitMask0 = 0
        val pluginGeneratedSerialDecoder = decoder.beginStructure(descriptor)
        // In sequential mode both elements are read unconditionally, so the mask always ends as 3
        // on this path.
        if (pluginGeneratedSerialDecoder.decodeSequentially()) {
            projectId = pluginGeneratedSerialDecoder.decodeLongElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
            requestKey = pluginGeneratedSerialDecoder.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
        } else {
            var flag = true
            while (flag) {
                when (val i = pluginGeneratedSerialDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        flag = false
                    }

                    0 -> { // projectId
                        projectId = pluginGeneratedSerialDecoder.decodeLongElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> { // requestKey
                        requestKey = pluginGeneratedSerialDecoder.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        pluginGeneratedSerialDecoder.endStructure(descriptor)
        // requestKey is null here only when input omitted it, in which case bit 1 of bitMask0 is
        // clear.
        return QuaveRioMode.Recreate(
            bitMask0 = bitMask0,
            projectId = projectId,
            requestKey = requestKey,
            serializationConstructorMarker = null,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: QuaveRioMode.Recreate,
    ) {
        val pluginGeneratedSerialEncoder = encoder.beginStructure(descriptor)
        QuaveRioMode.Recreate.`write$Self`(value, pluginGeneratedSerialEncoder, descriptor)
        pluginGeneratedSerialEncoder.endStructure(descriptor)
    }
}
