/*
 * Serializer for Error, which has a single optional, nullable "name" field. deserialize reads the
 * field either in one sequential pass or by index until the decoder reports the end. It records
 * which fields were present in a bitmask and passes that to Error's constructor with the value.
 * serialize leaves the field writing to Error's own write$Self$core_release.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.projects3

import com.lanrovo.core.models.Error
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ErrorSerializer : GeneratedSerializer<Error> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lanrovo.core.models.Error", this, 1).apply {
        // Marked optional, so input without a name key still decodes, with name left null.
        addElement("name", isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): Error {
    var name: String? = null
    // Bit 0 is set once name is read: {"name":"x"} gives 1, and {} gives 0.
    var seenFields = 0

    val composite = decoder.beginStructure(descriptor)
    if (composite.decodeSequentially()) {
      name =
          composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
      seenFields = seenFields or (1 shl 0)
    } else {
      var flag = true
      while (flag) {
        // -1 is the decoder's end marker; any index other than 0 is rejected with
        // UnknownFieldException.
        when (val index = composite.decodeElementIndex(descriptor)) {
          -1 -> flag = false

          0 -> {
            name =
                composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
            seenFields = seenFields or (1 shl 0)
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    return Error(seenFields, name, null)
  }

  override fun serialize(encoder: Encoder, `value`: Error) {
    var output = encoder.beginStructure(descriptor)
    // Must run between beginStructure and endStructure, which open and close the encoded object.
    Error.`write$Self$core_release`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
