/*
 * Converts TextToImageMode.Create to and from kotlinx.serialization formats using three elements:
 * source, width and height. The descriptor fixes their indices as 0, 1 and 2, and
 * childSerializers, deserialize and the encoding path all rely on that order. Decoding collects
 * values into locals and sets one bit in a mask per element read. The values and the mask then go
 * to the Create constructor, while encoding hands field writing to Create's own write method.
 */
package com.lanrovo.feature.texttoimage.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.imagegen.effect.TextToImageSource

@OptIn(InternalSerializationApi::class)
object CreateSerializer : GeneratedSerializer<TextToImageMode.Create> {
    /**
     * Each addElement call passes true, which marks the element optional so input may omit any of
     * the three, and the call order assigns indices 0 to 2.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.feature.texttoimage.model.TextToImageMode.Create", this, 3).apply {
            addElement("source", true)
            addElement("width", true)
            addElement("height", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The source serializer comes from the holder at index 0 of Create's shared serializer
        // array, the same entry deserialize reads, so both paths use one serializer.
        val sourceSerializer =
            TextToImageMode.Create.`$childSerializers`.let { it[0] }
        return arrayOf(
            sourceSerializer.value,
            Float.serializer().nullable,
            Float.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TextToImageMode.Create {
        val descriptor: SerialDescriptor = descriptor
        val childSerializers = TextToImageMode.Create.`$childSerializers`

        // Properties
        var source: TextToImageSource? = null
        var width: Float? = null
        var height: Float? = null

        // Every beginStructure here is closed by the endStructure call after decoding, including
        // when no elements are present.
        val output = decoder.beginStructure(descriptor)
        var bitMask0: Int
        // In sequential mode the decoder supplies every element in index order, so all three are
        // read directly and the mask is 7, meaning bits 1, 2 and 4 are all set.
        if (output.decodeSequentially()) {
            // Properties
            source = output.decodeSerializableElement(
                descriptor, 0,
                childSerializers[0].value as DeserializationStrategy<TextToImageSource>
            )
            val floatSerializer = Float.serializer()
            width = output.decodeNullableSerializableElement(descriptor, 1, floatSerializer)
            height = output.decodeNullableSerializableElement(descriptor, 2, floatSerializer)
            bitMask0 = 7
        } else {
            var discriminator: Int
            val decoding = true
            bitMask0 = 0
            // Otherwise elements arrive in any order until DECODE_DONE, and an index outside 0..2
            // throws UnknownFieldException. For example, input with only width and height gives
            // mask 2 or 4 = 6, and source stays null.
            while (decoding) {
                discriminator = output.decodeElementIndex(descriptor)
                when (discriminator) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current source is passed as the previous value, so a repeated key is
                        // decoded together with what was already read.
                        source = output.decodeSerializableElement(
                            descriptor, 0,
                            childSerializers[0].value as DeserializationStrategy<TextToImageSource>, source
                        )
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        width = output.decodeNullableSerializableElement(descriptor, 1,
                            Float.serializer(), width)
                        bitMask0 = bitMask0 or 2
                    }

                    2 -> {
                        height = output.decodeNullableSerializableElement(descriptor, 2,
                            Float.serializer(), height)
                        bitMask0 = bitMask0 or 4
                    }

                    else -> throw UnknownFieldException(discriminator)
                }
            }
        }
        output.endStructure(descriptor)
        // The mask tells the constructor which values were really decoded: bit 2 set with a null
        // width means the input held an explicit null, while bit 2 clear means width was absent.
        return TextToImageMode.Create(bitMask0, source, width, height, null)
    }

    /**
     * Writing the fields is left to Create's write method, placed between beginStructure and
     * endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: TextToImageMode.Create) {
        val descriptor2: SerialDescriptor = descriptor
        val output = encoder.beginStructure(descriptor2)
        TextToImageMode.Create.`write$Self$texttoimage_release`(value, output, descriptor2)
        output.endStructure(descriptor2)
    }
}
