/*
 * Converts MivoViaCustomizeRoute to and from kotlinx.serialization formats through three elements:
 * a topic string, an enhance-script flag and a video mode value. Decoding reads the elements
 * either in fixed order or by index and records which ones arrived in a bit mask. It then passes
 * the values and the mask to the route's constructor. Encoding hands the field writing to the
 * route's own write method, between the begin and end of the structure.
 */
package mivovia.navigation.serializer

import com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
object MivoViaCustomizeRouteSerializer : GeneratedSerializer<MivoViaCustomizeRoute> {

    /**
     * Indices 0, 1 and 2 follow the order of addElement calls and must match those used in
     * deserialize and in childSerializers; false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute", this, 3)
            .apply {
                addElement("topic", false)
                addElement("isEnhanceScript", false)
                addElement("videMode", false)
            }

    /**
     * The third serializer comes from the route's shared lazy array, so encoding and decoding of
     * index 2 use the same one.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer,
        MivoViaCustomizeRoute.`$childSerializers`[2].value
    )

    override fun deserialize(decoder: Decoder): MivoViaCustomizeRoute {
        val dec = decoder.beginStructure(descriptor)
        val serializers = MivoViaCustomizeRoute.`$childSerializers`
        var topic: String? = null
        var isEnhanceScript = false
        var model: AiVideTypeModel? = null
        // Bit mask of the elements that were read
        var seen = 0

        // In sequential mode the format supplies all three elements in descriptor order, so no
        // index loop is needed.
        if (dec.decodeSequentially()) {
            topic = dec.decodeStringElement(descriptor, 0)
            isEnhanceScript = dec.decodeBooleanElement(descriptor, 1)
            model = dec.decodeSerializableElement(
                descriptor,
                2,
                serializers[2].value as DeserializationStrategy<AiVideTypeModel?>,
                null
            )
            // 7 is binary 111, meaning the topic (1), isEnhanceScript (2) and model (4) bits are
            // all set.
            seen = 7
        } else {
            // Otherwise elements may come in any order or be absent, so the loop runs until
            // DECODE_DONE; any index outside 0..2 throws UnknownFieldException.
            var flag = true
            while (flag) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        topic = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        isEnhanceScript = dec.decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The earlier model is passed as the previous value, so a repeated index-2
                        // entry is decoded against what was already read.
                        model = dec.decodeSerializableElement(
                            descriptor,
                            2,
                            serializers[2].value as DeserializationStrategy<AiVideTypeModel?>,
                            model
                        )
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed only after every element has been consumed and before the route
        // is built.
        dec.endStructure(descriptor)
        // For example, if only the topic and the model arrived, seen is 1 or 4 = 5 and
        // isEnhanceScript is passed on with its initial false.
        return MivoViaCustomizeRoute(seen, topic, isEnhanceScript, model, null)
    }

    override fun serialize(encoder: Encoder, value: MivoViaCustomizeRoute) {
        val output = encoder.beginStructure(descriptor)
        MivoViaCustomizeRoute.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
