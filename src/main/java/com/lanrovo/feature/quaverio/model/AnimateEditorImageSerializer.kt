// Written out like the plugin-generated serializer, which relies on kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.lanrovo.feature.quaverio.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Element order, names and mask bits must match QuaveRioMode.AnimateEditorImage's synthetic
 * constructor and write$Self.
 */
object AnimateEditorImageSerializer :
    GeneratedSerializer<QuaveRioMode.AnimateEditorImage> {

    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            "com.lanrovo.feature.quaverio.model.QuaveRioMode.AnimateEditorImage",
            this,
            3
        ) {
            init {
                // Indices 0, 1 and 2 map to mask bits 0b1, 0b10 and 0b100. The second argument
                // marks only itemDurationUs as optional.
                addElement("imageSource", false)
                addElement("requestKey", false)
                addElement("itemDurationUs", true)
            }
        }

    /**
     * Serializers are listed in element order. The image source's serializer comes from the
     * class's lazily held array, and the duration's serializer is nullable so a null duration can
     * be encoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        QuaveRioMode.AnimateEditorImage.`$childSerializers`[0].value,
        StringSerializer,
        LongSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): QuaveRioMode.AnimateEditorImage {
        val descriptor: SerialDescriptor = AnimateEditorImageSerializer.descriptor
        val inputClass = decoder.beginStructure(descriptor)
        var index: Int
        var bitMask0 = 0
        var imageSource: QuaveRioMode.AnimateEditorImage.ImageSource? = null
        var requestKey: String? = null
        var itemDurationUs: Long? = null

        // When the decoder guarantees that every element comes in order, all three are read
        // directly and the mask is set to 7 (0b111), meaning all are present.
        if (inputClass.decodeSequentially()) {
            imageSource = inputClass.decodeSerializableElement(
                descriptor,
                0,
                QuaveRioMode.AnimateEditorImage.`$childSerializers`[0].value as DeserializationStrategy<QuaveRioMode.AnimateEditorImage.ImageSource>
            )
            requestKey = inputClass.decodeStringElement(descriptor, 1)
            itemDurationUs = inputClass.decodeNullableSerializableElement(descriptor, 2, LongSerializer)
            bitMask0 = 7
        } else
            loop@ while (true) {
                index = inputClass.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The current imageSource is passed as the previous value, so the element
                        // serializer can merge a repeated element with the earlier one.
                        imageSource = inputClass.decodeSerializableElement(
                            descriptor,
                            0,
                            QuaveRioMode.AnimateEditorImage.`$childSerializers`[0].value as DeserializationStrategy<QuaveRioMode.AnimateEditorImage.ImageSource>,
                            imageSource
                        )
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        requestKey = inputClass.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        itemDurationUs = inputClass.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            LongSerializer,
                            itemDurationUs
                        )
                        bitMask0 = bitMask0 or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        inputClass.endStructure(descriptor)
        // Example: input that gives only imageSource and requestKey yields mask 0b011 = 3 with
        // itemDurationUs null. The constructor receives the raw mask and the nullable locals.
        return QuaveRioMode.AnimateEditorImage(bitMask0, imageSource, requestKey, itemDurationUs, null)
    }

    override fun serialize(encoder: Encoder, value: QuaveRioMode.AnimateEditorImage) {
        val descriptor: SerialDescriptor = AnimateEditorImageSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // Element writing is delegated to write$Self with this same descriptor, so the element
        // indices agree with deserialize.
        QuaveRioMode.AnimateEditorImage.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
