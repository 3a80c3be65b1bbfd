/*
 * Converts PastSocketData to and from a structure with one optional, nullable element,
 * pastSocketsEventsData, a list of JSON elements. The descriptor places that element at index 0.
 * childSerializers and deserialize both take its serializer from the model's `$childSerializers`
 * at index 0. serialize hands writing to the model's `write$Self`. So the descriptor, both readers
 * of `$childSerializers` and the model must agree on that single index.
 */
package app.media3

import com.lanrovo.core.models.PastSocketData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PastSocketDataSerializer : GeneratedSerializer<PastSocketData> {
    /**
     * Index 0 here is the index deserialize matches on. The true flag marks the element optional,
     * so input without it decodes to a null list.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.models.PastSocketData", this, 1).apply {
            addElement("pastSocketsEventsData", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf((PastSocketData.`$childSerializers`[0].value as KSerializer<List<JsonElement>>).nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PastSocketData = decoder.decodeStructure(descriptor) {
        var pastSocketsEventsData: List<JsonElement>? = null
        val serial0 = PastSocketData.`$childSerializers`[0].value as KSerializer<List<JsonElement>>
        if (decodeSequentially()) {
            pastSocketsEventsData = decodeNullableSerializableElement(descriptor, 0, serial0, null)
        } else {
            // Formats that do not decode sequentially report element indices in input order. -1
            // (DECODE_DONE) ends the loop, and any index other than 0 throws
            // UnknownFieldException.
            outer@ while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    -1 -> break@outer
                    0 -> pastSocketsEventsData = decodeNullableSerializableElement(descriptor, 0, serial0, pastSocketsEventsData)
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        PastSocketData(pastSocketsEventsData)
    }

    override fun serialize(encoder: Encoder, value: PastSocketData) {
        encoder.encodeStructure(descriptor) {
            PastSocketData.`write$Self`(value, this, descriptor)
        }
    }
}
