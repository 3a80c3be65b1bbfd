/*
 * Converts PreviewVideoScreenRoute to and from a structured serial form with six named elements.
 * The descriptor fixes each element's name and index, and childSerializers supplies a serializer
 * per index in that same order. deserialize reads elements into locals, records each element read
 * in a bitmask and passes both to the route's constructor. serialize hands field writing to the
 * route's own write$Self between the begin and end of one structure.
 */
package app.genai.util

import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object PreviewVideoScreenRouteSerializer : GeneratedSerializer<PreviewVideoScreenRoute> {

    /**
     * Element indexes follow the addElement order, 0 to 5. deserialize and childSerializers rely
     * on the same order, so adding or moving an element means changing all three together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute",
            generatedSerializer = this,
            elementsCount = 6,
        ).apply {
            // The false argument marks every element as not optional.
            addElement("projectId", false)
            addElement("videoUrl", false)
            addElement("imageUrl", false)
            addElement("height", false)
            addElement("width", false)
            addElement("ratioName", false)
        }

    /**
     * projectId, videoUrl and imageUrl are non-null, while height, width and ratioName may be
     * null, matching the nullable decode calls in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            LongSerializer,
            StringSerializer,
            StringSerializer,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            StringSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): PreviewVideoScreenRoute {
        val composite = decoder.beginStructure(descriptor = descriptor)
        // Bit i is set once element i has been read. Reading only projectId, videoUrl and imageUrl
        // gives 1 or 2 or 4 = 7, and reading all six gives 63.
        var seen0 = 0
        var localProjectId = 0L
        var localVideoUrl: String? = null
        var localImageUrl: String? = null
        var localHeight: Float? = null
        var localWidth: Float? = null
        var localRatioName: String? = null
        var index = 0
        var done = false
        // When the format guarantees elements in order, all six are read directly by index and
        // every bit is set at once.
        if (composite.decodeSequentially()) {
            localProjectId = composite.decodeLongElement(descriptor = descriptor, index = 0)
            localVideoUrl = composite.decodeStringElement(descriptor = descriptor, index = 1)
            localImageUrl = composite.decodeStringElement(descriptor = descriptor, index = 2)
            localHeight = composite.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = FloatSerializer, previousValue = null)
            localWidth = composite.decodeNullableSerializableElement(descriptor = descriptor, index = 4, deserializer = FloatSerializer, previousValue = null)
            localRatioName = composite.decodeNullableSerializableElement(descriptor = descriptor, index = 5, deserializer = StringSerializer, previousValue = null)
            seen0 = 63
        } else {
            while (!done) {
                // Returns the next element index, or -1 once the structure has no more elements.
                index = composite.decodeElementIndex(descriptor = descriptor)
                // Any index outside 0 to 5 throws UnknownFieldException.
                when (index) {
                    -1 -> done = true
                    0 -> { localProjectId = composite.decodeLongElement(descriptor = descriptor, index = 0); seen0 = seen0 or 1 }
                    1 -> { localVideoUrl = composite.decodeStringElement(descriptor = descriptor, index = 1); seen0 = seen0 or 2 }
                    2 -> { localImageUrl = composite.decodeStringElement(descriptor = descriptor, index = 2); seen0 = seen0 or 4 }
                    // The value read so far is passed as previousValue, so the decoder can use it
                    // if this element appears more than once.
                    3 -> { localHeight = composite.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = FloatSerializer, previousValue = localHeight); seen0 = seen0 or 8 }
                    4 -> { localWidth = composite.decodeNullableSerializableElement(descriptor = descriptor, index = 4, deserializer = FloatSerializer, previousValue = localWidth); seen0 = seen0 or 16 }
                    5 -> { localRatioName = composite.decodeNullableSerializableElement(descriptor = descriptor, index = 5, deserializer = StringSerializer, previousValue = localRatioName); seen0 = seen0 or 32 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only after reading ends, in both branches.
        composite.endStructure(descriptor = descriptor)
        // The bitmask comes first and null fills the last parameter. Elements never read are
        // passed at their start values, 0L or null.
        return PreviewVideoScreenRoute(
            seen0,
            localProjectId,
            localVideoUrl,
            localImageUrl,
            localHeight,
            localWidth,
            localRatioName,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: PreviewVideoScreenRoute) {
        val output = encoder.beginStructure(descriptor = descriptor)
        PreviewVideoScreenRoute.`write$Self`(self = value, output = output, serialDesc = descriptor)
        output.endStructure(descriptor = descriptor)
    }
}
