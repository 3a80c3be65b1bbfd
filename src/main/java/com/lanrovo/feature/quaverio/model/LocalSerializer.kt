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
 * Serializes Local as a structure with one required String element, uri, at index 0.
 */
object LocalSerializer :
    GeneratedSerializer<QuaveRioMode.AnimateEditorImage.ImageSource.Local> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            "com.lanrovo.feature.quaverio.model.QuaveRioMode.AnimateEditorImage.ImageSource.Local",
            this,
            1
        ) {
            init {
                addElement("uri", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): QuaveRioMode.AnimateEditorImage.ImageSource.Local {
        val descriptor: SerialDescriptor = LocalSerializer.descriptor
        val inputClass = decoder.beginStructure(descriptor)
        var index: Int
        // Starts at 1 because sequential decoding always yields uri. The map-style branch resets
        // it to 0 and sets bit 0 only when uri is read.
        var bitMask0 = 1
        var uri: String? = null
        if (inputClass.decodeSequentially()) {
            uri = inputClass.decodeStringElement(descriptor, 0)
        } else {
            bitMask0 = 0
            // Reads elements until DECODE_DONE. Any index other than 0 throws
            // UnknownFieldException.
            loop@ while (true) {
                index = inputClass.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        uri = inputClass.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        inputClass.endStructure(descriptor)
        // For input without uri, uri stays null and the mask is 0, so the constructor sees the
        // element as absent.
        return QuaveRioMode.AnimateEditorImage.ImageSource.Local(bitMask0, uri, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: QuaveRioMode.AnimateEditorImage.ImageSource.Local
    ) {
        val descriptor: SerialDescriptor = LocalSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // write$Self writes uri between the beginStructure and endStructure calls that open and
        // close the structure.
        QuaveRioMode.AnimateEditorImage.ImageSource.Local.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
