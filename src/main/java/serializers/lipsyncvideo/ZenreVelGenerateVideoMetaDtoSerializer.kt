/*
 * Reads and writes ZenreVelGenerateVideoMetaDto as a structure holding one string element, origin,
 * at index 0. The descriptor, the when branch in deserialize and the single entry in
 * childSerializers all depend on that one index. Decoding gathers the value and a presence mask
 * and passes both to the DTO constructor, while encoding is handed to the DTO's own
 * write$Self$network_release inside an opened structure.
 */
package serializers.lipsyncvideo

import com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoMetaDto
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
import kotlinx.serialization.internal.StringSerializer

object ZenreVelGenerateVideoMetaDtoSerializer : GeneratedSerializer<ZenreVelGenerateVideoMetaDto> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoMetaDto",
      this,
      1
    ).apply {
      // This element is required and sits at index 0, so any change here must be matched in
      // deserialize and in childSerializers.
      addElement("origin", isOptional = false)
    }

  override fun deserialize(decoder: Decoder): ZenreVelGenerateVideoMetaDto {
    // Bit mask of the elements that were read, checked by the generated constructor
    var seen = 0
    var origin: String? = null
    decoder.decodeStructure(descriptor) {
      // A sequential decoder supplies every element in declared order, so origin is read without
      // asking for an index, and its bit is set outright.
      if (decodeSequentially()) {
        origin = decodeStringElement(descriptor, 0)
        seen = 1
      } else {
        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              origin = decodeStringElement(descriptor, index)
              seen = 1
            }
            // Any other index the decoder returns ends decoding with UnknownFieldException.
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }
    }
    // If the input lacked origin, seen is still 0 and origin still null when they reach the
    // constructor.
    return ZenreVelGenerateVideoMetaDto(
      seen,
      origin,
      null
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(StringSerializer)
  }

  override fun serialize(
    encoder: Encoder,
    value: ZenreVelGenerateVideoMetaDto
  ) = encoder.encodeStructure(descriptor) {
    ZenreVelGenerateVideoMetaDto.`write$Self$network_release`(value, this, descriptor)
  }
}
