/*
 * Reads and writes the text-to-image route, whose single required element is `mode`. The
 * descriptor is built once when the object is created. childSerializers and deserialize both take
 * the mode serializer from the route's shared lazy table, and serialize hands field writing to the
 * route's own write method between beginStructure and endStructure.
 */
package app.texttoimage4

import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.feature.texttoimage.screen.navigation.TextToImageRout
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TextToImageRoutSerializer : GeneratedSerializer<TextToImageRout> {
    override val descriptor: SerialDescriptor

    /**
     * Declares one element, "mode", marked not optional, under the route's full class name.
     */
    init {
        val routDescriptor = PluginGeneratedSerialDescriptor(
            "com.lanrovo.feature.texttoimage.screen.navigation.TextToImageRout",
            this, 1
        )
        routDescriptor.addElement("mode", false)
        descriptor = routDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TextToImageRout.`$childSerializers`[0].value as KSerializer<*>)
    }

    /**
     * Sequential decoders supply elements in order, so mode is read directly and marked seen.
     * Otherwise indices are read until -1, the end marker, and any index other than 0 throws
     * UnknownFieldException. If mode never arrives, the mask stays 0 and mode stays null.
     */
    override fun deserialize(decoder: Decoder): TextToImageRout {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TextToImageRout.`$childSerializers`
        // Bit mask of the elements that were read
        var seenMask = 1
        var mode: TextToImageMode?
        if (compositeDecoder.decodeSequentially()) {
            mode = compositeDecoder.decodeSerializableElement(
                descriptor, 0,
                childSerializers[0].value as DeserializationStrategy<TextToImageMode>, null
            )
        } else {
            var reading = true
            seenMask = 0
            mode = null
            while (reading) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        throw UnknownFieldException(index)
                    }
                    mode = compositeDecoder.decodeSerializableElement(
                        descriptor, 0,
                        childSerializers[0].value as DeserializationStrategy<TextToImageMode>, mode
                    )
                    seenMask = 1
                    continue
                }
                reading = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask tells the route constructor which elements were present; the third argument is
        // passed as null.
        return TextToImageRout(seenMask, mode, null)
    }

    override fun serialize(encoder: Encoder, value: TextToImageRout) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        TextToImageRout.`write$Self$texttoimage_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
