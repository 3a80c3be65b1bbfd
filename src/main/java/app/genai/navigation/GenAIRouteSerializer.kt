/*
 * Reads and writes GenAIRoute as four indexed elements: prompt, enhanceScript, mediaCount and an
 * optional, nullable referenceMusic. The descriptor fixes the element names and indices, and
 * childSerializers lists the serializers in the same order. deserialize records which elements
 * arrived in a bit mask and passes that mask with the values to GenAIRoute's mask-taking
 * constructor. serialize hands writing to GenAIRoute's own write method with the same descriptor.
 */
package app.genai.navigation

import app.ai.ReferenceMusicSerializer
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.feature.genai.navigation.GenAIRoute
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GenAIRouteSerializer : kotlinx.serialization.internal.GeneratedSerializer<GenAIRoute> {
    /**
     * The order here sets indices 0 to 3, and only referenceMusic is flagged optional.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.feature.genai.navigation.GenAIRoute", this, 4).apply {
            addElement("prompt", false)
            addElement("enhanceScript", false)
            addElement("mediaCount", false)
            addElement("referenceMusic", true)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            String.serializer(), // prompt
            Boolean.serializer(), // enhanceScript
            Int.serializer(), // mediaCount
            ReferenceMusicSerializer.nullable // referenceMusic
        )
    }

    override fun deserialize(decoder: Decoder): GenAIRoute {
        return decoder.decodeStructure(descriptor) {
            val dec = this
            // Bit mask of elements read: prompt 1, enhanceScript 2, mediaCount 4, referenceMusic
            // 8.
            var seen = 0
            var prompt: String = ""
            var enhanceScript: Boolean = false
            var mediaCount: Int = 0
            var referenceMusic: ReferenceMusic? = null

            // In sequential mode all four elements are read in index order without asking the
            // decoder for indices, so the mask is set to 15, with every bit on.
            if (dec.decodeSequentially()) {
                // fast path
                prompt = dec.decodeStringElement(descriptor, 0)
                enhanceScript = dec.decodeBooleanElement(descriptor, 1)
                mediaCount = dec.decodeIntElement(descriptor, 2)
                referenceMusic = dec.decodeNullableSerializableElement(
                    descriptor, 3,
                    ReferenceMusicSerializer, null
                )
                seen = 15
            } else {
                while (true) {
                    // Otherwise elements arrive by index in any order; input with only prompt and
                    // mediaCount leaves seen = 1 or 4 = 5, and any index outside 0 to 3 throws
                    // UnknownFieldException.
                    when (val index = dec.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            prompt = dec.decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }

                        1 -> {
                            enhanceScript = dec.decodeBooleanElement(descriptor, 1)
                            seen = seen or 2
                        }

                        2 -> {
                            mediaCount = dec.decodeIntElement(descriptor, 2)
                            seen = seen or 4
                        }

                        3 -> {
                            // The current value is passed as the previous one, so a repeated key
                            // decodes with the earlier result available.
                            referenceMusic = dec.decodeNullableSerializableElement(
                                descriptor, 3,
                                ReferenceMusicSerializer, referenceMusic
                            )
                            seen = seen or 8
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Plugin constructor: checks the mask of read fields and applies defaults
            GenAIRoute(
                seen,
                prompt,
                enhanceScript,
                mediaCount,
                referenceMusic,
                null
            )
        }
    }

    override fun serialize(encoder: Encoder, value: GenAIRoute) {
        encoder.encodeStructure(descriptor) {
            // Writing is delegated with this composite encoder and the same descriptor, so the
            // element indices match those used in deserialize.
            GenAIRoute.`write$Self$genai_release`(
                value, this,
                descriptor
            )
        }
    }
}
