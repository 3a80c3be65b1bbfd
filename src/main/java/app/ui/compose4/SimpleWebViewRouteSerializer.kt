/*
 * Serializes SimpleWebViewRoute with kotlinx serialization, with an Int title at index 0 and a
 * String url at index 1. Decoding reads both fields in order when the decoder allows sequential
 * decoding. Otherwise it loops over element indices and records each field as a bit. A missing bit
 * raises a missing-field error. Encoding writes both fields in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui.compose4

import com.lanrovo.feature.shared.webview.simplewebview.SimpleWebViewRoute
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SimpleWebViewRouteSerializer : GeneratedSerializer<SimpleWebViewRoute> {
    /**
     * The serial name and element order must match the indices used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.feature.shared.webview.simplewebview.SimpleWebViewRoute",
        this,
        2
    ).apply {
        addElement("title", isOptional = false)
        addElement("url", isOptional = false)
    }

    /**
     * Order matches the descriptor indices: Int for title, String for url.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): SimpleWebViewRoute {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var title: Int
        var url: String
        var seen: Int
        if (composite.decodeSequentially()) {
            title = composite.decodeIntElement(descriptor, 0)
            url = composite.decodeStringElement(descriptor, 1)
            // Sequential mode reads every element, so both bits are set: 1 for title plus 2 for
            // url gives 3.
            seen = 3
        } else {
            var continueDecoding = true
            // These are placeholders only; the bit mask decides whether each field was actually
            // read.
            title = 0
            url = ""
            seen = 0
            while (continueDecoding) {
                // An index of -1 ends the structure; any index other than 0 or 1 throws.
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        title = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        url = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    -1 -> continueDecoding = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Both title and url are required
        if ((seen and 3) != 3) {
            // For example, if only title was decoded, seen is 1 and 1 and 3 gives 1, so url is
            // reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SimpleWebViewRoute(title, url)
    }

    override fun serialize(encoder: Encoder, value: SimpleWebViewRoute) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.title)
        composite.encodeStringElement(descriptor, 1, value.url)
        composite.endStructure(descriptor)
    }
}
