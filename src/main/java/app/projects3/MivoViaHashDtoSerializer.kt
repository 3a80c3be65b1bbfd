/*
 * Serializer for MivoViaHashDto, which has three optional, nullable fields: a Long projectId, a
 * RenderingStatus state, and a String read from the key "ai_video_hash". When the decoder supports
 * a sequential pass, deserialize reads all three in order. Otherwise it loops over element indices
 * until the end marker, tracking in a bitmask which fields arrived, and passes that bitmask to the
 * DTO's constructor. The state serializer comes from MivoViaHashDto.$childSerializers, so
 * childSerializers and deserialize use the same one. serialize hands the field writing to the
 * DTO's write$Self$core_release.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.projects3

import com.lanrovo.core.models.MivoViaHashDto
import com.lanrovo.core.models.RenderingStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object MivoViaHashDtoSerializer : GeneratedSerializer<MivoViaHashDto> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lanrovo.core.models.MivoViaHashDto", this, 3).apply {
        addElement("projectId", isOptional = true)
        addElement("state", isOptional = true)
        // The encoded key is ai_video_hash, while the value is held locally as mivoViaHash.
        addElement("ai_video_hash", isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    LongSerializer.nullable,
    (MivoViaHashDto.`$childSerializers`[1].value as KSerializer<RenderingStatus>).nullable,
    StringSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): MivoViaHashDto {
    var projectId: Long? = null
    var state: RenderingStatus? = null
    var mivoViaHash: String? = null
    // Bits 0, 1 and 2 mark projectId, state and the hash; {"projectId":5,"ai_video_hash":"h"}
    // gives 1 or 4 = 5, with state still null.
    var seenFields = 0

    val composite = decoder.beginStructure(descriptor)
    val serializers = MivoViaHashDto.`$childSerializers`
    // The sequential pass decodes every element, so it always ends with seenFields = 7.
    if (composite.decodeSequentially()) {
      projectId =
          composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer, projectId)
      seenFields = seenFields or (1 shl 0)
      state =
          composite.decodeNullableSerializableElement(descriptor, 1,
              serializers[1].value as KSerializer<RenderingStatus>, state)
      seenFields = seenFields or (1 shl 1)
      mivoViaHash =
          composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, mivoViaHash)
      seenFields = seenFields or (1 shl 2)
    } else {
      var flag = true
      while (flag) {
        when (val index = composite.decodeElementIndex(descriptor)) {
          -1 -> flag = false

          0 -> {
            projectId =
                composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer, projectId)
            seenFields = seenFields or (1 shl 0)
          }
          1 -> {
            state =
                composite.decodeNullableSerializableElement(descriptor, 1,
                    serializers[1].value as KSerializer<RenderingStatus>, state)
            seenFields = seenFields or (1 shl 1)
          }
          2 -> {
            mivoViaHash =
                composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, mivoViaHash)
            seenFields = seenFields or (1 shl 2)
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    return MivoViaHashDto(seenFields, projectId, state, mivoViaHash, null)
  }

  override fun serialize(encoder: Encoder, `value`: MivoViaHashDto) {
    var output = encoder.beginStructure(descriptor)
    MivoViaHashDto.`write$Self$core_release`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
