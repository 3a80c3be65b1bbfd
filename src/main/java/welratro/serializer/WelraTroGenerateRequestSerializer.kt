/*
 * Converts WelraTroGenerateRequest values to and from any kotlinx.serialization format as a
 * structure of eight elements. The descriptor fixes each element's name and whether it is
 * optional. childSerializers reports each element's serializer in the same index order.
 * deserialize reads elements into locals and records in a bit mask which indices arrived, while
 * serialize hands the writing to the model's own writer. Each decode or encode opens a structure,
 * works through it, then closes it.
 */
package welratro.serializer

import com.lanrovo.core.network.welratro.model.WelraTroGenerateRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Counterpart of the plugin serializer for WelraTroGenerateRequest. Element indices 0 to 7 must
 * agree across the descriptor, childSerializers, both decode paths and the constructor argument
 * order.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WelraTroGenerateRequestSerializer : GeneratedSerializer<WelraTroGenerateRequest> {
    
    /**
     * Declares eight elements in index order. The second argument of addElement marks an element
     * optional, so only speakerId (6) and refAudio (7) may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.welratro.model.WelraTroGenerateRequest", this, 8
    ).apply {
        addElement("quality", false)
        addElement("text", false)
        addElement("aspectRatio", false)
        addElement("imageUrl", false)
        addElement("source", false)
        addElement("sourceProjectId", false)
        addElement("speakerId", true)
        addElement("refAudio", true)
    }
    
    /**
     * The array order must follow the descriptor indices. Entries 6 and 7 are wrapped in nullable,
     * so the format can accept an explicit null for speakerId and refAudio.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(), // quality (non-nullable)
            String.serializer(), // text (non-nullable)
            String.serializer(), // aspectRatio (non-nullable)
            String.serializer(), // imageUrl (non-nullable)
            String.serializer(), // source (non-nullable)
            Long.serializer(), // sourceProjectId (non-nullable)
            Int.serializer().nullable, // speakerId (nullable)
            String.serializer().nullable // refAudio (nullable)
        )
    }
    
    /**
     * Reads one request, either in a fixed-order pass or in a keyed loop depending on the decoder.
     * It then calls the model constructor with the mask of seen elements followed by all eight
     * values.
     */
    override fun deserialize(decoder: Decoder): WelraTroGenerateRequest {
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        // A local keeps its placeholder value only when its element never arrives, and the mask
        // then shows that index as missing.
        var quality: Int = 0
        var text: String = ""
        var aspectRatio: String = ""
        var imageUrl: String = ""
        var source: String = ""
        var sourceProjectId: Long = 0L
        var speakerId: Int? = null
        var refAudio: String? = null
        // Bit mask of the decoded elements, checked by the generated constructor
        var seen = 0
        
        // A decoder answers true only when it will deliver every element in descriptor order. All
        // eight are then read by fixed index, and the mask is set to 255 (0xFF, bits 0 to 7) at
        // once.
        if (compositeInput.decodeSequentially()) {
            quality = compositeInput.decodeIntElement(descriptor, 0)
            text = compositeInput.decodeStringElement(descriptor, 1)
            aspectRatio = compositeInput.decodeStringElement(descriptor, 2)
            imageUrl = compositeInput.decodeStringElement(descriptor, 3)
            source = compositeInput.decodeStringElement(descriptor, 4)
            sourceProjectId = compositeInput.decodeLongElement(descriptor, 5)
            // decodeNullableSerializableElement returns null when the input holds a null for the
            // element. The last argument is the previous value, which is still null on this path.
            speakerId = compositeInput.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
            refAudio = compositeInput.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            seen = 255
        } else {
            // In the keyed path, the decoder reports the next element's index, in any order, until
            // DECODE_DONE. Each case stores the value and sets bit 1 shl index, so input with only
            // quality, text and speakerId ends with mask 0x1 or 0x2 or 0x40 = 0x43. An index
            // outside 0 to 7 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    
                    0 -> {
                        quality = compositeInput.decodeIntElement(descriptor, index)
                        seen = seen or 0x1
                    }
                    1 -> {
                        text = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x2
                    }
                    2 -> {
                        aspectRatio = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x4
                    }
                    3 -> {
                        imageUrl = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x8
                    }
                    4 -> {
                        source = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x10
                    }
                    5 -> {
                        sourceProjectId = compositeInput.decodeLongElement(descriptor, index)
                        seen = seen or 0x20
                    }
                    6 -> {
                        // Passing the current speakerId as the previous value hands a repeated key
                        // the value decoded before it.
                        speakerId = compositeInput.decodeNullableSerializableElement(descriptor, index, Int.serializer(), speakerId)
                        seen = seen or 0x40
                    }
                    7 -> {
                        refAudio = compositeInput.decodeNullableSerializableElement(descriptor, index, String.serializer(), refAudio)
                        seen = seen or 0x80
                    }
                    
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        
        // Closes the structure after all elements are consumed, so the decoder is positioned past
        // this object before the request is built.
        compositeInput.endStructure(descriptor)
        // Argument order must match the constructor: the mask first, then the eight values by
        // index, then null for the final parameter.
        return WelraTroGenerateRequest(
            seen, quality, text, aspectRatio, imageUrl, source, sourceProjectId, speakerId, refAudio, null
        )
    }
    
    /**
     * Writes one request by opening a structure, letting the model's static writer emit the
     * elements, then closing it. The writer gets the same descriptor, so its indices agree with
     * decoding.
     */
    override fun serialize(encoder: Encoder, value: WelraTroGenerateRequest) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        
        // Delegates to the plugin-generated writer
        WelraTroGenerateRequest.`write$Self$network_release`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }
}
