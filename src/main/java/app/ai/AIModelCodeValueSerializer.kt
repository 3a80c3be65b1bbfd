/*
 * Serializes AIModelCodeValue as an inline value whose only content is its string, so no wrapper
 * appears in the encoded form. The suppressions and opt-in give access to the library's internal
 * serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ai

import com.lanrovo.core.model.obmelio.AIModelCodeValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

object AIModelCodeValueSerializer : GeneratedSerializer<AIModelCodeValue> {

    override val descriptor: SerialDescriptor = InlineClassDescriptor("com.lanrovo.core.model.obmelio.AIModelCodeValue",
        this
    ).apply {
        // This is the one required element, named value. Its serializer must be at index 0 of
        // childSerializers.
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): AIModelCodeValue {
        // Reads the bare string, so "abc" becomes AIModelCodeValue("abc"); serialize writes
        // value.value back the same way.
        return AIModelCodeValue(decoder.decodeInline(descriptor).decodeString())
    }

    override fun serialize(encoder: Encoder, value: AIModelCodeValue) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

}
