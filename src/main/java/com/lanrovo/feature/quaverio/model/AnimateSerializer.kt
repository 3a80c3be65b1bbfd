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
import export.state.SourceType

/**
 * Element order, names and mask bits must stay in step with QuaveRioMode.Animate's synthetic
 * constructor and write$Self.
 */
object AnimateSerializer : GeneratedSerializer<QuaveRioMode.Animate> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.lanrovo.feature.quaverio.model.QuaveRioMode.Animate", this, 4) {
        init
        {
            // Only items is required. requestKey, source and itemDurationUs are optional, so
            // map-style input may omit them, which leaves their mask bits clear.
            addElement("items", false)
            addElement("requestKey", true)
            addElement("source", true)
            addElement("itemDurationUs", true)
        }
    }

    /**
     * Element serializers are in descriptor order. The serializers for items and source come from
     * the class's lazily held array at indices 0 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            QuaveRioMode.Animate.`$childSerializers`[0].value,
            StringSerializer,
            QuaveRioMode.Animate.`$childSerializers`[2].value,
            LongSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): QuaveRioMode.Animate {
        val descriptor: SerialDescriptor = AnimateSerializer.descriptor
        var index: Int
        var bitMask0 = 0
        var items: List<Any>? = null
        var requestKey: String? = null
        var source: SourceType? = null
        var itemDurationUs: Long? = null
        val inputClass = decoder.beginStructure(descriptor)
        // A sequential decoder delivers all four elements in order, so every bit is set: 15 is
        // 0b1111.
        if (inputClass.decodeSequentially()) {
            // The cast is unchecked. Items are typed only as List<Any> here and are passed on
            // exactly as decoded.
            items = inputClass.decodeSerializableElement(descriptor, 0, QuaveRioMode.Animate.`$childSerializers`[0].value as DeserializationStrategy<List<Any>>)
            requestKey = inputClass.decodeStringElement(descriptor, 1)
            source = inputClass.decodeSerializableElement(descriptor, 2, QuaveRioMode.Animate.`$childSerializers`[2].value as DeserializationStrategy<SourceType>)
            itemDurationUs = inputClass.decodeNullableSerializableElement(descriptor, 3, LongSerializer)
            bitMask0 = 15
        } else {
            loop@ while (true) {
                // Each index from decodeElementIndex picks one element and ORs in its bit. Any
                // index above 3 throws UnknownFieldException.
                index = inputClass.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        // Passing items as the previous value lets the list serializer merge a
                        // repeated items element into what was read before.
                        items = inputClass.decodeSerializableElement(descriptor, 0, QuaveRioMode.Animate.`$childSerializers`[0].value as DeserializationStrategy<List<Any>>, items)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        requestKey = inputClass.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        source = inputClass.decodeSerializableElement(descriptor, 2, QuaveRioMode.Animate.`$childSerializers`[2].value as DeserializationStrategy<SourceType>, source)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        itemDurationUs = inputClass.decodeNullableSerializableElement(descriptor, 3, LongSerializer, itemDurationUs)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        inputClass.endStructure(descriptor)
        // Example: input with just items and source gives mask 0b0101 = 5. requestKey and
        // itemDurationUs stay null, and their clear bits tell the constructor they were absent.
        return QuaveRioMode.Animate(bitMask0, items, requestKey, source, itemDurationUs, null)
    }

    override fun serialize(encoder: Encoder, value: QuaveRioMode.Animate) {
        val descriptor: SerialDescriptor = AnimateSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // write$Self writes the fields inside the structure opened above, and endStructure must
        // follow to close it.
        QuaveRioMode.Animate.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
