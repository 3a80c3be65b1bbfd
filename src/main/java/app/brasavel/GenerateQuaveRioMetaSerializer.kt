/*
 * Converts GenerateQuaveRioMeta to and from kotlinx.serialization formats, using one descriptor
 * for both directions. deserialize reads the single string element, either in order or by looping
 * over element indexes, and builds the object from a mask of what was seen plus the value.
 * serialize opens a structure and hands field writing to the class's own static writer.
 */
package app.brasavel

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioMeta
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes GenerateQuaveRioMeta, which has a single field, videoSource, at element
 * index 0.
 */
object GenerateQuaveRioMetaSerializer : GeneratedSerializer<GenerateQuaveRioMeta> {

    /**
     * The serial name is the model's fully qualified class name and the element count is 1. The
     * false flag marks videoSource as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioMeta", GenerateQuaveRioMetaSerializer, 1).apply {
        addElement("videoSource", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): GenerateQuaveRioMeta {
        var videoSource: String? = null
        var decoding = true
        // Bit mask of the elements that were read
        var bitMask = 0

        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // When the format promises its elements in declared order, element 0 is read directly and
        // the mask is set to 1, with no index lookup.
        if (beginStructure.decodeSequentially()) {
            videoSource = beginStructure.decodeStringElement(descriptor, 0)
            bitMask = 1
        } else {
            while (decoding) {
                val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop. Any index other than 0
                // is rejected.
                if (decodeElementIndex == -1) {
                    decoding = false
                } else if (decodeElementIndex != 0) {
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    videoSource = beginStructure.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask and value go to the mask-taking constructor. For example, an input object
        // without videoSource passes mask 0 and a null value.
        return GenerateQuaveRioMeta(bitMask, videoSource, null)
    }

    override fun serialize(encoder: Encoder, value: GenerateQuaveRioMeta) {
        val compositeEncoderBeginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        GenerateQuaveRioMeta.`write$Self$network_release`(value, compositeEncoderBeginStructure, descriptor)
        compositeEncoderBeginStructure.endStructure(descriptor)
    }
}
