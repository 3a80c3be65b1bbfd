/*
 * Converts GenTordeVanRoute to and from kotlinx.serialization formats using four elements: prompt,
 * enhanceScript, mediaCount and a nullable referenceMusic. The descriptor built once in init fixes
 * each element's index. childSerializers, deserialize and the route's own write function all rely
 * on those indices. Decoding records which elements arrived in a bit mask and hands that mask to
 * the route's constructor along with the values. Encoding leaves the field writing to the route
 * class.
 */
package genai.ui2

import ai.generation.ReferenceMusicSerializer
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.feature.genai.generator.navigation.GenTordeVanRoute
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
object GenTordeVanRouteSerializer : GeneratedSerializer<GenTordeVanRoute> {

    override val descriptor: SerialDescriptor

    init {
        // The 4 is the element count; indices 0 to 3 used below follow the order of these
        // addElement calls and of childSerializers.
        val serialDesc = PluginGeneratedSerialDescriptor("com.lanrovo.feature.genai.generator.navigation.GenTordeVanRoute", this, 4)
        serialDesc.addElement("prompt", false)
        serialDesc.addElement("enhanceScript", false)
        serialDesc.addElement("mediaCount", false)
        // Only referenceMusic is marked optional (true); prompt, enhanceScript and mediaCount are
        // marked required.
        serialDesc.addElement("referenceMusic", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Boolean.serializer(), Int.serializer(), ReferenceMusicSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): GenTordeVanRoute {
        var mediaCount: Int
        var enhanceScript: Boolean
        var referenceMusic: ReferenceMusic?
        var prompt: String?
        var seen: Int
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the format supplies every element in descriptor order, so each one is
        // read by its fixed index. The mask is then 15 (binary 1111), meaning all four are
        // present.
        if (compositeDecoder.decodeSequentially()) {
            prompt = compositeDecoder.decodeStringElement(descriptor, 0)
            enhanceScript = compositeDecoder.decodeBooleanElement(descriptor, 1)
            mediaCount = compositeDecoder.decodeIntElement(descriptor, 2)
            referenceMusic = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ReferenceMusicSerializer, null)
            seen = 15
        } else {
            var reading = true
            referenceMusic = null
            prompt = null
            enhanceScript = false
            var decodedMediaCount = 0
            // Otherwise elements may arrive in any order or be missing. Each decoded index ORs its
            // bit into seen: prompt 1, enhanceScript 2, mediaCount 4, referenceMusic 8. For
            // example, input holding only prompt and mediaCount gives 1 or 4 = 5.
            seen = 0
            while (reading) {
                // decodeElementIndex returns -1 once the structure ends; any index outside 0..3
                // raises UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        prompt = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        enhanceScript = compositeDecoder.decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        decodedMediaCount = compositeDecoder.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // The current referenceMusic is passed as the previous value, so a
                        // repeated element is decoded with the earlier one available.
                        referenceMusic = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ReferenceMusicSerializer, referenceMusic)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            mediaCount = decodedMediaCount
        }
        compositeDecoder.endStructure(descriptor)
        // The constructor receives the mask of fields actually decoded; fields that never arrived
        // still hold the defaults set above (null, false, 0).
        return GenTordeVanRoute(seen, prompt, enhanceScript, mediaCount, referenceMusic, null)
    }

    override fun serialize(encoder: Encoder, value: GenTordeVanRoute) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Element writing is delegated to the route class's own write function, which must use the
        // same descriptor and indices.
        GenTordeVanRoute.`write$Self$genai_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

}
