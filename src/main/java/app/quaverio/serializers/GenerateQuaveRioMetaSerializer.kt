/*
 * Converts GenerateQuaveRioMeta to and from a structure with one required string element,
 * videoSource. Writing is handed to the model's own `write$Self$network_release` method between
 * beginStructure and endStructure. Reading fills a local slot and a presence mask, then passes
 * both to the model's constructor.
 */
package app.quaverio.serializers

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioMeta
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GenerateQuaveRioMetaSerializer : GeneratedSerializer<GenerateQuaveRioMeta> {

    /**
     * The single element declared here gets index 0, and both deserialize and childSerializers
     * rely on that index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioMeta",
        generatedSerializer = this, 1
    ).apply {
        addElement(name = "videoSource", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: GenerateQuaveRioMeta) =
        with(descriptor) {
            val composite = encoder.beginStructure(this)
            GenerateQuaveRioMeta.`write$Self$network_release`(value, composite, this)
            composite.endStructure(this@with)
        }

    override fun childSerializers() = arrayOf<KSerializer<*>>(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): GenerateQuaveRioMeta {
        // isSentinel keeps the read loop running until the decoder reports DECODE_DONE. Bit 0 of
        // seen is set once videoSource has been read, so input without that key reaches the
        // constructor with seen 0.
        var isSentinel = true
        var seen = 0
        var slot0: String? = null

        with(decoder.beginStructure(descriptor)) {
            // A format that decodes sequentially delivers every element in order, so the one field
            // is read directly and the keyed loop below is skipped.
            if (decodeSequentially()) {
                slot0 = decodeStringElement(descriptor, 0)
                seen = 1
                isSentinel = false
            }

            while (isSentinel) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        slot0 = decodeStringElement(descriptor, index)
                        seen = 1
                    }

                    CompositeDecoder.DECODE_DONE -> isSentinel = false
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // The bit mask of decoded elements lets the constructor detect missing fields
        return GenerateQuaveRioMeta(seen, slot0, null)
    }
}
