/*
 * Serializes AIModelCodeValue as an inline value, so on the wire it appears as its bare string
 * rather than as an object with a field. The descriptor, childSerializers and both conversion
 * methods all describe the same single String element named value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ai.generation

import com.lanrovo.core.model.obmelio.AIModelCodeValue
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

@OptIn(InternalSerializationApi::class)
object AIModelCodeValueSerializer : GeneratedSerializer<AIModelCodeValue> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("com.lanrovo.core.model.obmelio.AIModelCodeValue", this).apply {
            // One required element, matching the single String child serializer below.
            addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): AIModelCodeValue {
        // Reading anything but a string from the inline decoder fails here, before the wrapper is
        // built.
        return AIModelCodeValue(decoder.decodeInline(descriptor).decodeString())
    }

    override fun serialize(encoder: Encoder, value: AIModelCodeValue) {
        encoder.encodeInline(descriptor)?.encodeString(value.value)
    }
}
