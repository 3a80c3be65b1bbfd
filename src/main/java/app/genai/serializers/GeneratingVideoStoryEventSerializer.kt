/*
 * Converts GeneratingVideoStoryEvent to and from a structure of five optional, nullable elements:
 * "gen_ai_video_hash" and "state" as Strings, "percent" as an Int, and "videoId" and
 * "gen_ai_project_id" as Longs. Deserialize fills one local per element plus a five-bit mask with
 * one bit per index, then passes the mask and values to the model's constructor in index order.
 * Serialize opens a structure, lets the model's write method emit the fields, and closes it.
 * Element order must agree across childSerializers, the descriptor, both decode branches and the
 * constructor call.
 */
package app.genai.serializers

import com.lanrovo.core.network.genai.model.GeneratingVideoStoryEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GeneratingVideoStoryEventSerializer : GeneratedSerializer<GeneratingVideoStoryEvent> {
    /**
     * Each serializer is wrapped with nullable so the descriptor reports every element as
     * accepting null, matching the nullable decode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
        )
    }

    /**
     * Every element is flagged optional with true, so any of the five keys may be left out of the
     * input; the count 5 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.GeneratingVideoStoryEvent", this, 5).apply {
        addElement("gen_ai_video_hash", true)
        addElement("state", true)
        addElement("percent", true)
        addElement("videoId", true)
        addElement("gen_ai_project_id", true)
    }

    override fun deserialize(decoder: Decoder): GeneratingVideoStoryEvent {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bitmask of the elements that were read
        var set: Int = 0
        // Each local starts as null, which is also its value when the key is absent; only the mask
        // tells an absent key from an explicit null.
        var field0: kotlin.String? = null
        var field1: kotlin.String? = null
        var field2: kotlin.Int? = null
        var field3: kotlin.Long? = null
        var field4: kotlin.Long? = null
        if (compositeDecoder.decodeSequentially()) {
            // The sequential path reads all five elements, so all five mask bits are set at once
            // (0b11111 is 31).
            set = 0b11111
            // decodeNullableSerializableElement takes the non-null serializer and itself handles a
            // null marker in the input, returning null for it.
            field0 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                null
            )
            field1 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                null
            )
            field2 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                2,
                Int.serializer(),
                null
            )
            field3 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                3,
                Long.serializer(),
                null
            )
            field4 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                4,
                Long.serializer(),
                null
            )
        } else {
            var proceed: Boolean = true
            // The loop runs until decodeElementIndex returns -1, so elements may arrive in any
            // order and each index sets only its own bit.
            while (proceed) {
                val it = compositeDecoder.decodeElementIndex(descriptor)
                when (it) {
                    0 -> {
                        // The current field0 is passed as the previous value, so a repeated key is
                        // decoded with the earlier result on hand.
                        field0 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            field0
                        )
                        set = set or 0b1
                    }

                    1 -> {
                        field1 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            field1
                        )
                        set = set or 0b10
                    }

                    2 -> {
                        field2 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Int.serializer(),
                            field2
                        )
                        // Bit 2 belongs to percent; for example, input carrying only "state" and
                        // "percent" ends with set 0b110, which is 6.
                        set = set or 0b100
                    }

                    3 -> {
                        field3 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Long.serializer(),
                            field3
                        )
                        set = set or 0b1000
                    }

                    4 -> {
                        field4 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            Long.serializer(),
                            field4
                        )
                        // Bit 4, the highest used, belongs to gen_ai_project_id.
                        set = set or 0b10000
                    }

                    -1 -> {
                        proceed = false
                    }

                    else -> {
                        // Any other index stops decoding with UnknownFieldException rather than
                        // skipping the element.
                        throw UnknownFieldException(it)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments follow index order after the mask, and the trailing null fills the
        // constructor's last parameter.
        return GeneratingVideoStoryEvent(
            set,
            field0,
            field1,
            field2,
            field3,
            field4,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: GeneratingVideoStoryEvent) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        GeneratingVideoStoryEvent.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
