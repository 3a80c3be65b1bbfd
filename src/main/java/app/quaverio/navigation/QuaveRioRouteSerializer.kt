/*
 * Reads and writes QuaveRioRoute as a structure with one required element, mode, whose serializer
 * comes from QuaveRioRoute's child serializer array. deserialize reads mode either in fixed order
 * or by index and tracks in seen whether it was read. It passes both to the mask-taking
 * constructor, while serialize delegates to QuaveRioRoute's write method with the same descriptor.
 */
package app.quaverio.navigation

import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object QuaveRioRouteSerializer :
    GeneratedSerializer<QuaveRioRoute> {
    /**
     * A single element at index 0, where false marks mode as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute",
            this,
            1
        ).apply {
            addElement("mode", false)
        }

    /**
     * Reuses the serializer at index 0 of QuaveRioRoute's own child serializer array, the same one
     * deserialize casts to read a mode.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            QuaveRioRoute.`$childSerializers`[0].value // mode
        )
    }

    /**
     * The child serializer is stored untyped, so it must be cast to read an QuaveRioMode.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): QuaveRioRoute {
        return decoder.decodeStructure(descriptor) {
            val dec = this
            val serializers = QuaveRioRoute.`$childSerializers`
            // Starts at 1 because the sequential path always reads mode. The other path resets it
            // to 0 and sets it to 1 only when a mode element arrives, so input without mode
            // reaches the constructor with seen 0 and mode null.
            var seen = 1
            var mode: QuaveRioMode? = null

            if (dec.decodeSequentially()) {
                // fast path
                mode = dec.decodeSerializableElement(
                    descriptor, 0,
                    serializers[0].value as DeserializationStrategy<QuaveRioMode>, null
                )
            } else {
                seen = 0
                while (true) {
                    when (val index = dec.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // Passing the current mode as the previous value lets a repeated mode
                            // key decode with the earlier result available; any index but 0 throws
                            // UnknownFieldException.
                            mode = dec.decodeSerializableElement(
                                descriptor, 0,
                                serializers[0].value as DeserializationStrategy<QuaveRioMode>, mode
                            )
                            seen = 1
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Plugin constructor: checks the mask of read fields
            QuaveRioRoute(seen, mode, null)
        }
    }

    override fun serialize(encoder: Encoder, value: QuaveRioRoute) {
        encoder.encodeStructure(descriptor) {
            QuaveRioRoute.`write$Self$quaverio_release`(
                value, this,
                descriptor
            )
        }
    }
}
