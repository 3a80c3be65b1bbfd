/*
 * Converts WelraTroEventDto to and from five optional, nullable elements: three strings, a Long
 * project id, and a list whose serializer comes from the DTO's own lazily created
 * $childSerializers. deserialize collects the values either sequentially or by index, marks each
 * element read in the seen mask, and passes everything to the DTO constructor. serialize defers to
 * write$Self.
 */
package welratro.serializer

import com.lanrovo.core.network.welratro.model.WelraTroEventDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object WelraTroEventDtoSerializer : GeneratedSerializer<WelraTroEventDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.welratro.model.WelraTroEventDto", this, 5).apply {
    addElement("type", true)
    addElement("state", true)
    addElement("ai_avatar_video_hash", true)
    addElement("ai_avatar_project_id", true)
    addElement("mediaItems", true)
  }

  /**
   * Index 4 reuses the DTO's lazy serializer and makes it nullable, so the list may be written or
   * read as null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable,
      WelraTroEventDto.`$childSerializers`[4].value.nullable)

  public override fun deserialize(decoder: Decoder): WelraTroEventDto {
    // The lazy array is read once here, so both decode branches share the same list serializer.
    val lazySerializers = WelraTroEventDto.`$childSerializers`
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var decoding = true
    var seen = 0
    var type: String? = null
    var state: String? = null
    var videoHash: String? = null
    var projectId: Long? = null
    var mediaItems: List<*>? = null
    if (input.decodeSequentially()) {
      type = input.decodeNullableSerializableElement(desc, 0, String.serializer(), null)
      // By the end of this branch seen is 31, with one bit for each of the five elements.
      seen = 1
      seen = seen or 2
      state = input.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
      seen = seen or 4
      videoHash = input.decodeNullableSerializableElement(desc, 2, String.serializer(), null)
      seen = seen or 8
      projectId = input.decodeNullableSerializableElement(desc, 3, Long.serializer(), null)
      seen = seen or 16
      mediaItems = input.decodeNullableSerializableElement(desc, 4, lazySerializers[4].value, null)
    } else {
      while (decoding) {
        val index = input.decodeElementIndex(desc)
        when (index) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            type = input.decodeNullableSerializableElement(desc, 0,
                String.serializer(), type)
            seen = seen or 1
          }
          1 -> {
            state = input.decodeNullableSerializableElement(desc, 1,
                String.serializer(), state)
            seen = seen or 2
          }
          2 -> {
            videoHash = input.decodeNullableSerializableElement(desc, 2,
                String.serializer(), videoHash)
            seen = seen or 4
          }
          3 -> {
            projectId = input.decodeNullableSerializableElement(desc, 3, Long.serializer(),
                projectId)
            seen = seen or 8
          }
          4 -> {
            // mediaItems is passed back in as the previous value, so a repeated key is decoded
            // with the first list available to the serializer.
            mediaItems = input.decodeNullableSerializableElement(desc, 4,
                lazySerializers[4].value, mediaItems)
            seen = seen or 16
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(desc)
    // Example: input with only state and mediaItems gives seen = 2 or 16 = 18, leaving type,
    // videoHash and projectId null.
    return WelraTroEventDto(seen, type, state, videoHash, projectId, mediaItems, null)
  }

  public override fun serialize(encoder: Encoder, value: WelraTroEventDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    WelraTroEventDto.`write$Self`(value, output, desc)
    output.endStructure(desc)
  }
}
