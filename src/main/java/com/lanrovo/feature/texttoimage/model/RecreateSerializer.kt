/*
 * Converts TextToImageMode.Recreate to and from kotlinx.serialization formats, with projectId and
 * requestKey as required elements at indices 0 and 1. Decoding returns the presence mask as the
 * value of an if expression, reading either positionally or index by index. The values and the
 * mask go to the Recreate constructor, and encoding hands field output to Recreate's own write
 * method.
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
object RecreateSerializer : GeneratedSerializer<TextToImageMode.Recreate> {
    /**
     * Both elements are added with optional set to false, so neither is marked as skippable.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.feature.texttoimage.model.TextToImageMode.Recreate", this, 2).apply {
            addElement("projectId", false)
            addElement("requestKey", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): TextToImageMode.Recreate {
        val descriptor: SerialDescriptor = descriptor
        // Properties
        var projectId: Long
        var requestKey: String?

        val output = decoder.beginStructure(descriptor)
        // The mask is the value of the if expression: 3 in sequential mode, where both elements
        // are read in order, otherwise whatever bits the loop collected.
        val bitMask0: Int = if (output.decodeSequentially()) {
            projectId = output.decodeLongElement(descriptor, 0)
            requestKey = output.decodeStringElement(descriptor, 1)
            3
        } else {
            // Fields absent from the input keep 0L and null, and their bits stay clear. For
            // example, input with only projectId ends with field 1, and an unexpected index throws
            // UnknownFieldException.
            var decodedProjectId = 0L
            var decodedRequestKey: String? = null
            var field = 0
            val decoding = true
            while (decoding) {
                val discriminator = output.decodeElementIndex(descriptor)
                when (discriminator) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        decodedProjectId = output.decodeLongElement(descriptor, 0)
                        field = field.or(1)
                    }

                    1 -> {
                        decodedRequestKey = output.decodeStringElement(descriptor, 1)
                        field = field.or(2)
                    }

                    else -> throw UnknownFieldException(discriminator)
                }
            }
            projectId = decodedProjectId
            requestKey = decodedRequestKey
            // The accumulated bits become the value of the else branch and are therefore assigned
            // to bitMask0.
            field
        }
        output.endStructure(descriptor)
        // The mask lets the constructor see which of the two values actually came from the input.
        return TextToImageMode.Recreate(bitMask0, projectId, requestKey, null)
    }

    /**
     * Recreate's write method writes the fields between the beginStructure and endStructure calls
     * made here.
     */
    override fun serialize(encoder: Encoder, value: TextToImageMode.Recreate) {
        val descriptor2: SerialDescriptor = descriptor
        val output = encoder.beginStructure(descriptor2)
        TextToImageMode.Recreate.`write$Self$texttoimage_release`(value, output, descriptor2)
        output.endStructure(descriptor2)
    }
}
