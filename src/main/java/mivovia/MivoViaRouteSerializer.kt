/*
 * Converts MivoViaRoute to and from two serialized fields, a String topic and a Boolean
 * isEnhanceScript, both declared as required. Decoding either reads both fields in order when the
 * decoder supports sequential reads, or loops over element indices and builds a seen-fields mask.
 * Either way the mask goes to the route's constructor. Encoding hands the work to the route's
 * write$Self between beginStructure and endStructure.
 */
package mivovia

import com.lanrovo.feature.mivovia.navigation.MivoViaRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object MivoViaRouteSerializer : GeneratedSerializer<MivoViaRoute> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.feature.mivovia.navigation.MivoViaRoute", this, 2).also {
        it.addElement("topic", false)
        it.addElement("isEnhanceScript", false)
    }

    /**
     * The order must match the descriptor's element indices: 0 is the String, 1 the Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            BooleanSerializer)

    override fun deserialize(decoder: Decoder): MivoViaRoute {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var source: String?
        var isEnhanceScript: Boolean
        var i: Int
        if (compositeDecoder.decodeSequentially()) {
            source = compositeDecoder.decodeStringElement(descriptor, 0)
            isEnhanceScript = compositeDecoder.decodeBooleanElement(descriptor, 1)
            // Sequential decoding reads every element, so the mask is 3, with both bits set.
            i = 3
        } else {
            // isEnhanceScript serves first as the loop flag and is reassigned from source2 once
            // the loop ends, so it holds the decoded Boolean only after that.
            isEnhanceScript = true
            var extra: String? = null
            var source2 = false
            // Bit 1 marks topic as read and bit 2 isEnhanceScript. The mask goes to the
            // MivoViaRoute constructor, and source stays null if topic never arrived.
            var index = 0
            while (isEnhanceScript) {
                val value2 = compositeDecoder.decodeElementIndex(descriptor)
                // -1 means no elements remain, and any index other than 0 or 1 throws
                // UnknownFieldException.
                if (value2 != -1) {
                    if (value2 == 0) {
                        extra = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    } else if (value2 == 1) {
                        source2 = compositeDecoder.decodeBooleanElement(descriptor, 1)
                        index = index or 2
                    } else {
                        throw UnknownFieldException(value2)
                    }
                } else {
                    isEnhanceScript = false
                }
            }
            source = extra
            isEnhanceScript = source2
            i = index
        }
        compositeDecoder.endStructure(descriptor)
        // The trailing null fills the constructor's serialization marker parameter, after the mask
        // and the two decoded values.
        return MivoViaRoute(i, source, isEnhanceScript, null)
    }

    override fun serialize(encoder: Encoder, value: MivoViaRoute) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        MivoViaRoute.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
