/*
 * Converts TextToImageMode.Edit to and from kotlinx.serialization formats with two required
 * elements, projectId at index 0 and requestKey at index 1. Decoding reads them either in fixed
 * order or by index, records a presence bit for each, and passes both values with the mask to the
 * Edit constructor. Encoding uses Edit's own write method between beginStructure and endStructure.
 */
package com.lanrovo.feature.texttoimage.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EditSerializer : GeneratedSerializer<TextToImageMode.Edit> {
    /**
     * Passing false to addElement marks both elements as required rather than optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.feature.texttoimage.model.TextToImageMode.Edit", this, 2).apply {
            addElement("projectId", false)
            addElement("requestKey", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): TextToImageMode.Edit {
        val descriptor: SerialDescriptor = descriptor
        // Properties
        var projectId: Long
        var requestKey: String?

        val output = decoder.beginStructure(descriptor)
        var bitMask0: Int
        // Sequential decoding reads both elements by position, so the mask is always 3.
        if (output.decodeSequentially()) {
            projectId = output.decodeLongElement(descriptor, 0)
            requestKey = output.decodeStringElement(descriptor, 1)
            bitMask0 = 3
        } else {
            // These defaults remain when a key is missing and its bit stays clear. For example,
            // input holding only requestKey gives mask 2 with projectId still 0L, and any index
            // other than 0 or 1 throws UnknownFieldException.
            var decodedProjectId = 0L
            var decodedRequestKey: String? = null
            bitMask0 = 0
            val decoding = true
            while (decoding) {
                val discriminator = output.decodeElementIndex(descriptor)
                when (discriminator) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        decodedProjectId = output.decodeLongElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        decodedRequestKey = output.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }

                    else -> throw UnknownFieldException(discriminator)
                }
            }
            projectId = decodedProjectId
            requestKey = decodedRequestKey
        }
        output.endStructure(descriptor)
        // The constructor gets the mask alongside the values, so a 0L projectId with bit 1 clear
        // can be told apart from an actual decoded zero.
        return TextToImageMode.Edit(bitMask0, projectId, requestKey, null)
    }

    /**
     * Edit's write method emits the fields inside the structure opened here.
     */
    override fun serialize(encoder: Encoder, value: TextToImageMode.Edit) {
        val descriptor2: SerialDescriptor = descriptor
        val output = encoder.beginStructure(descriptor2)
        TextToImageMode.Edit.`write$Self$texttoimage_release`(value, output, descriptor2)
        output.endStructure(descriptor2)
    }
}
