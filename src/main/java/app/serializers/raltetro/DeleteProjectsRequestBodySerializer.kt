/*
 * Converts DeleteProjectsRequestBody to and from a structure with one required element,
 * projectIds, a list of strings at index 0. Its serializer is not built here but taken from the
 * class's `$childSerializers` array of lazy entries, which both childSerializers and deserialize
 * read at index 0. Decoding records presence in a one-bit mask and passes mask and list to the
 * constructor. Encoding wraps the class's own writer in beginStructure and endStructure on this
 * descriptor.
 */
package app.serializers.raltetro

import com.lanrovo.core.network.raltetro.request.DeleteProjectsRequestBody
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeleteProjectsRequestBodySerializer : GeneratedSerializer<DeleteProjectsRequestBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.raltetro.request.DeleteProjectsRequestBody",
        this,
        1
    ).apply {
        addElement("projectIds", false)
    }

    /**
     * Reading .value forces the lazy entry on first use; the cast fits the result into the
     * KSerializer<*> array.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DeleteProjectsRequestBody.`$childSerializers`[0].value as KSerializer<*>)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DeleteProjectsRequestBody {
        val dec = decoder.beginStructure(descriptor)
        // The array is fetched once so both decoding branches use the same lazy entry at index 0.
        val serializers = DeleteProjectsRequestBody.`$childSerializers`
        var projectIds: List<String>? = null
        // one bit per element that was decoded
        var seen = 0
        if (dec.decodeSequentially()) {
            // Sequential mode has no earlier list, so null is passed as the previous value.
            projectIds = dec.decodeSerializableElement(
                descriptor,
                0,
                serializers[0].value as DeserializationStrategy<List<String>>,
                null
            )
            seen = 1
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // Passing the current projectIds as the previous value gives a repeated
                        // "projectIds" key the list already read; the mask stays 1 either way.
                        projectIds = dec.decodeSerializableElement(
                            descriptor,
                            i,
                            serializers[0].value as DeserializationStrategy<List<String>>,
                            projectIds
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)

        // When the input has no projectIds, both the list and the mask reach the constructor as
        // null and 0.
        return DeleteProjectsRequestBody(seen, projectIds, null)
    }

    override fun serialize(encoder: Encoder, value: DeleteProjectsRequestBody) {
        val output = encoder.beginStructure(descriptor)
        DeleteProjectsRequestBody.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
