/*
 * Writes and reads AnimationData as a two-element structure, imageUrl at index 0 and prompt at
 * index 1, with each element passed through UriEncodedStringSerializer. Writing opens a structure,
 * hands the field writing to AnimationData's own static writer with the same descriptor, then
 * closes it. Reading fills local variables, records which elements arrived in a bit mask, and
 * passes that mask to the AnimationData constructor.
 */
package ai.generation

import com.lanrovo.core.model.obmelio.AnimationData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AnimationDataSerializer : GeneratedSerializer<AnimationData> {

    /**
     * Element order here must match the order in childSerializers and the indices handled in
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.model.obmelio.AnimationData", this, 2).also { descriptor ->
            descriptor.addElement("imageUrl", isOptional = false)
            descriptor.addElement("prompt", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UriEncodedStringSerializer,
        UriEncodedStringSerializer
    )

    override fun serialize(encoder: Encoder, value: AnimationData) {
        val composite = encoder.beginStructure(descriptor)
        AnimationData.`write$Self$model_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AnimationData {
        val input = decoder.beginStructure(descriptor)
        var setBits = 0
        var imageUrl: String? = null
        var prompt: String? = null
        // When the format guarantees every element in declaration order, both are read directly
        // and both mask bits are set at once.
        if (input.decodeSequentially()) {
            imageUrl = input.decodeSerializableElement(descriptor, 0, UriEncodedStringSerializer)
            prompt = input.decodeSerializableElement(descriptor, 1, UriEncodedStringSerializer)
            setBits = setBits or 0b11
        } else {
            var done = false
            while (!done) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The earlier value is passed in, so a repeated key is decoded with the
                        // previous imageUrl available.
                        imageUrl = input.decodeSerializableElement(descriptor, 0, UriEncodedStringSerializer, imageUrl)
                        setBits = setBits or 0b01
                    }
                    1 -> {
                        prompt = input.decodeSerializableElement(descriptor, 1, UriEncodedStringSerializer, prompt)
                        setBits = setBits or 0b10
                    }
                    // Any index other than 0, 1 or DECODE_DONE is rejected as an unknown field.
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // For example, input holding only imageUrl gives setBits 0b01 and a null prompt.
        return AnimationData(setBits, imageUrl, prompt, null)
    }
}
