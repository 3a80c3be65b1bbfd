/*
 * Converts TextToImageSocketEventDto to and from kotlinx.serialization formats as a structure of
 * five nullable elements. The descriptor numbers imageId through width as 0 to 4, and
 * childSerializers lists a nullable serializer for each in that order. deserialize reads elements
 * by those indexes into locals, while a bitmask records which ones arrived. Encoding hands the
 * field writing to the class's write$Self between beginStructure and endStructure.
 */
package dto

import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object TextToImageSocketEventDtoSerializer : GeneratedSerializer<TextToImageSocketEventDto> {
  /**
   * height is index 3 and width is index 4, and childSerializers and the decode cases follow these
   * indexes. Each element is added with false as its optional flag.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto",
      this, 5).apply {
    addElement("imageId", false)
    addElement("filePath", false)
    addElement("error", false)
    addElement("height", false)
    addElement("width", false)
  }

  /**
   * Every entry is nullable, so a null in the input decodes to null for any of the five fields.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable, Float.serializer().nullable,
      Float.serializer().nullable)

  override fun deserialize(decoder: Decoder): TextToImageSocketEventDto {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // Formats that declare sequential decoding skip the index loop and read all five elements in
    // order below.
    var decodeSequentially = false
    var index = 0
    // Bit n is set when element n is decoded, and the mask is then passed to the constructor as
    // seen1.
    var bitMask0 = 0
    var imageId: Long? = null
    var filePath: String? = null
    var error: String? = null
    var height: Float? = null
    var width: Float? = null
    if (composite.decodeSequentially()) {
      decodeSequentially = true
    } else {
      loop@ while (true) {
        // DECODE_DONE ends reading, and any index outside 0..4 throws UnknownFieldException.
        index = composite.decodeElementIndex(descriptor)
        when (index) {
          DECODE_DONE -> break@loop
          0 -> {
            imageId = composite.decodeNullableSerializableElement(descriptor, 0, Long.serializer(),
                imageId)
            // For example, an event carrying only imageId and error gives bitMask0 = 1 or 4 = 5,
            // and filePath, height and width stay null.
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            filePath = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
                filePath)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            error = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(),
                error)
            bitMask0 = bitMask0 or 4
          }
          3 -> {
            height = composite.decodeNullableSerializableElement(descriptor, 3, Float.serializer(),
                height)
            bitMask0 = bitMask0 or 8
          }
          4 -> {
            width = composite.decodeNullableSerializableElement(descriptor, 4, Float.serializer(),
                width)
            bitMask0 = bitMask0 or 16
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // All five elements count as present on this path, so the mask becomes 31, which has bits 0
    // through 4 set.
    if (decodeSequentially) {
      imageId = composite.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), null)
      filePath = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
      error = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
      height = composite.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), null)
      width = composite.decodeNullableSerializableElement(descriptor, 4, Float.serializer(), null)
      bitMask0 = 31
    }
    // The structure is closed before the event object is built.
    composite.endStructure(descriptor)
    return TextToImageSocketEventDto(
      seen1 = bitMask0,
      imageId = imageId,
      filePath = filePath,
      error = error,
      height = height,
      width = width,
      serializationConstructorMarker = null
    )
  }

  /**
   * Mirrors deserialize: it begins the structure, hands field writing to write$Self, and ends it,
   * using one descriptor throughout.
   */
  override fun serialize(encoder: Encoder, `value`: TextToImageSocketEventDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    TextToImageSocketEventDto.`write$Self`(`value`, composite, descriptor)
    composite.endStructure(descriptor)
  }
}
