/*
 * Converts WelraTroGenerateDto to and from two required elements, a String video hash and a Long
 * project id. deserialize reads them sequentially or through an index loop and records which ones
 * were seen in a two-bit mask. It then passes the mask and the values to the DTO constructor.
 * serialize leaves the field output to write$Self.
 */
package welratro.serializer

import com.lanrovo.core.network.welratro.model.WelraTroGenerateDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object WelraTroGenerateDtoSerializer : GeneratedSerializer<WelraTroGenerateDto> {
  /**
   * Neither element is marked optional, unlike the other DTOs in this package.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.welratro.model.WelraTroGenerateDto", this, 2).apply {
    addElement("welraTroVideoHash", false)
    addElement("welraTroProjectId", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer(), Long.serializer())

  public override fun deserialize(decoder: Decoder): WelraTroGenerateDto {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var decoding = true
    var seen = 0
    // This starts as null and stays null if the hash key never arrives, even though the element
    // itself is a non-null String.
    var videoHash: String? = null
    var projectId = 0L
    if (input.decodeSequentially()) {
      videoHash = input.decodeStringElement(desc, 0)
      // In sequential mode both elements are read, so the mask ends at 3.
      seen = 1
      projectId = input.decodeLongElement(desc, 1)
      seen = seen or 2
    } else {
      while (decoding) {
        val index = input.decodeElementIndex(desc)
        if (index == CompositeDecoder.DECODE_DONE) {
          decoding = false
        } else if (index == 0) {
          videoHash = input.decodeStringElement(desc, 0)
          seen = seen or 1
        } else if (index == 1) {
          projectId = input.decodeLongElement(desc, 1)
          // With only welraTroVideoHash present, the mask ends at 1 and projectId stays 0. With
          // both keys present it ends at 3.
          seen = seen or 2
        } else {
          throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(desc)
    // Missing keys are not rejected here, and the mask and any default values go to the
    // constructor as they are.
    return WelraTroGenerateDto(seen, videoHash, projectId, null)
  }

  public override fun serialize(encoder: Encoder, value: WelraTroGenerateDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    WelraTroGenerateDto.`write$Self`(value, output, desc)
    output.endStructure(desc)
  }
}
