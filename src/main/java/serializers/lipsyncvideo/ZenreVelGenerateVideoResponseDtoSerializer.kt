/*
 * Converts ZenreVelGenerateVideoResponseDto to and from a structure with two string elements:
 * mivoViaGenerationHash at index 0 and genMivoViaHash at index 1. Unlike the request body, both
 * elements are marked optional, so an input may leave either one out. deserialize records which
 * ones arrived in a two-bit mask and passes that mask, with the values, to the DTO constructor.
 * serialize hands the writing to the DTO's write$Self$network_release.
 */
package serializers.lipsyncvideo

import com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoResponseDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ZenreVelGenerateVideoResponseDtoSerializer :
  GeneratedSerializer<ZenreVelGenerateVideoResponseDto> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoResponseDto",
      this,
      2
    ).apply {
      // Both indices must keep matching the when branches and the two entries in childSerializers.
      addElement("mivoViaGenerationHash", isOptional = true)
      addElement("genMivoViaHash", isOptional = true)
    }

  override fun deserialize(decoder: Decoder): ZenreVelGenerateVideoResponseDto {
    // Bit mask of the elements that were read; missing ones get their defaults in the generated constructor
    var seen = 0
    var mivoViaGenerationHash: String? = null
    var genMivoViaHash: String? = null
    decoder.decodeStructure(descriptor) {
      if (decodeSequentially()) {
        mivoViaGenerationHash = decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
        genMivoViaHash = decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
        // Sequential mode reads both elements, so the mask is 0x1 or 0x2 = 3.
        seen = 3
      } else {
        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              mivoViaGenerationHash = decodeNullableSerializableElement(
                descriptor,
                index,
                StringSerializer,
                mivoViaGenerationHash
              )
              // An empty object leaves seen at 0, and an object with only genMivoViaHash gives
              // 0x2.
              seen = seen or 0x1
            }

            1 -> {
              genMivoViaHash = decodeNullableSerializableElement(
                descriptor,
                index,
                StringSerializer,
                genMivoViaHash
              )
              seen = seen or 0x2
            }

            // Any index other than 0, 1 or DECODE_DONE ends decoding with UnknownFieldException.
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }
    }
    // A key sent as null and a missing key both give a null value here. Only the mask tells the
    // two cases apart.
    return ZenreVelGenerateVideoResponseDto(
      seen,
      mivoViaGenerationHash,
      genMivoViaHash,
      null
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      StringSerializer.nullable,
      StringSerializer.nullable,
    )
  }

  override fun serialize(
    encoder: Encoder,
    value: ZenreVelGenerateVideoResponseDto
  ) = encoder.encodeStructure(descriptor) {
    ZenreVelGenerateVideoResponseDto.`write$Self$network_release`(value, this, descriptor)
  }
}
