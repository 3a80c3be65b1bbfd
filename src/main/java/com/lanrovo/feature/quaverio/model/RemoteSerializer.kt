// Written out like the plugin-generated serializer, which relies on kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanrovo.feature.quaverio.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes Remote as a structure of two Strings, with url at index 0 and prompt at index 1.
 */
object RemoteSerializer :
    GeneratedSerializer<QuaveRioMode.AnimateEditorImage.ImageSource.Remote> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            "com.lanrovo.feature.quaverio.model.QuaveRioMode.AnimateEditorImage.ImageSource.Remote",
            this,
            2
        ) {
            init {
                addElement("url", false)
                // Both elements are required. Their indices map to mask bits 0b1 and 0b10.
                addElement("prompt", false)
            }
        }

    /**
     * One String serializer per element, in the same order as the two descriptor entries.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): QuaveRioMode.AnimateEditorImage.ImageSource.Remote {
        val descriptor: SerialDescriptor = RemoteSerializer.descriptor
        val inputClass = decoder.beginStructure(descriptor)
        var index: Int
        var bitMask0 = 0
        var url: String? = null
        var prompt: String? = null
        // A sequential decoder delivers url and then prompt, so both bits are set: 3 is 0b11.
        if (inputClass.decodeSequentially()) {
            url = inputClass.decodeStringElement(descriptor, 0)
            prompt = inputClass.decodeStringElement(descriptor, 1)
            bitMask0 = 3
        } else {
            // Otherwise elements may come in any order. An element that is never read stays null
            // with its bit clear, and an index above 1 throws UnknownFieldException.
            loop@ while (true) {
                index = inputClass.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        url = inputClass.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        prompt = inputClass.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        inputClass.endStructure(descriptor)
        // Example: input with only prompt gives mask 0b10 = 2 with url null. A repeated key simply
        // replaces the earlier string, since no previous value is passed.
        return QuaveRioMode.AnimateEditorImage.ImageSource.Remote(bitMask0, url, prompt, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: QuaveRioMode.AnimateEditorImage.ImageSource.Remote
    ) {
        val descriptor: SerialDescriptor = RemoteSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // write$Self writes both strings inside the structure opened above, and endStructure must
        // follow to close it.
        QuaveRioMode.AnimateEditorImage.ImageSource.Remote.`write$Self`(
            value,
            output,
            descriptor
        )
        output.endStructure(descriptor)
    }
}
