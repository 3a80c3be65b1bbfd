/*
 * Converts TextToImageHistoryItemDto to and from any kotlinx.serialization format by describing
 * its fourteen fields as indexed elements. The descriptor fixes each field's index, and
 * childSerializers lists one serializer per index in that same order. Both deserialize and
 * serialize rely on this shared numbering. Decoding fills local variables, records in a bitmask
 * which indexes arrived, and passes the values and the mask to the class's constructor. Encoding
 * hands the field writing to the class's own write$Self.
 */
package dto

import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryItemDto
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

public object TextToImageHistoryItemDtoSerializer : GeneratedSerializer<TextToImageHistoryItemDto> {
  /**
   * Element order here sets the index that every other method uses: id is 0 and message is 13.
   * Each element is added with false as its optional flag, so none is marked optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryItemDto",
      this, 14).apply {
    addElement("id", false)
    addElement("prompt", false)
    addElement("width", false)
    addElement("height", false)
    addElement("model", false)
    addElement("refImages", false)
    addElement("styleId", false)
    addElement("styleName", false)
    addElement("aspectRatio", false)
    addElement("status", false)
    addElement("updatedAt", false)
    addElement("createdAt", false)
    addElement("images", false)
    addElement("message", false)
  }

  /**
   * Returns the serializers in descriptor index order. The list-valued refImages and images, at
   * indexes 5 and 12, reuse the serializers kept in the class's $childSerializers, wrapped as
   * nullable. id, width and height are the only entries that are not nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = TextToImageHistoryItemDto.`$childSerializers`
    return arrayOf(Long.serializer(), String.serializer().nullable, Float.serializer(), Float.serializer(),
        String.serializer().nullable, childSerializers[5].value.nullable, Long.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable, childSerializers[12].value.nullable,
        String.serializer().nullable)
  }

  override fun deserialize(decoder: Decoder): TextToImageHistoryItemDto {
    val childSerializers = TextToImageHistoryItemDto.`$childSerializers`
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // Chooses between two paths. Formats that declare sequential decoding are read straight
    // through below, and all other formats report element indexes one at a time in the loop.
    var decodeSequentially = false
    var index = 0
    // Bit n of bitMask0 is set once element n is read, so the mask records which fields the input
    // held. The constructor receives it as seen1.
    var bitMask0 = 0
    // Locals start at zero or null and keep those values for any element the input leaves out.
    var id: Long = 0
    var prompt: String? = null
    var width: Float = 0f
    var height: Float = 0f
    var model: String? = null
    // refImages and images are held as Any? because their serializers come untyped from
    // $childSerializers. They are cast back to lists when the object is built.
    var refImages: Any? = null
    var styleId: Long? = null
    var styleName: String? = null
    var aspectRatio: String? = null
    var status: String? = null
    var updatedAt: String? = null
    var createdAt: String? = null
    var images: Any? = null
    var message: String? = null
    if (composite.decodeSequentially()) {
      decodeSequentially = true
    } else {
      loop@ while (true) {
        // Each index maps to one field. DECODE_DONE ends the loop, and any index outside 0..13
        // throws UnknownFieldException.
        index = composite.decodeElementIndex(descriptor)
        when (index) {
          DECODE_DONE -> break@loop
          0 -> {
            id = composite.decodeLongElement(descriptor, 0)
            // For example, input containing only id and width leaves bitMask0 at 1 or 4, which is
            // 5. If a key repeats, it is decoded again, and ORing the same bit leaves the mask
            // unchanged.
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            // The field's current value is passed as the previous-value argument of the nullable
            // decode.
            prompt = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
                prompt)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            width = composite.decodeFloatElement(descriptor, 2)
            bitMask0 = bitMask0 or 4
          }
          3 -> {
            height = composite.decodeFloatElement(descriptor, 3)
            bitMask0 = bitMask0 or 8
          }
          4 -> {
            model = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(),
                model)
            bitMask0 = bitMask0 or 16
          }
          5 -> {
            refImages = composite.decodeNullableSerializableElement(descriptor, 5, childSerializers[5].value, refImages)
            bitMask0 = bitMask0 or 32
          }
          6 -> {
            styleId = composite.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), styleId)
            bitMask0 = bitMask0 or 64
          }
          7 -> {
            styleName = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(),
                styleName)
            bitMask0 = bitMask0 or 128
          }
          8 -> {
            aspectRatio = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(),
                aspectRatio)
            bitMask0 = bitMask0 or 256
          }
          9 -> {
            status = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(),
                status)
            bitMask0 = bitMask0 or 512
          }
          10 -> {
            updatedAt = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(),
                updatedAt)
            bitMask0 = bitMask0 or 1024
          }
          11 -> {
            createdAt = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(),
                createdAt)
            bitMask0 = bitMask0 or 2048
          }
          12 -> {
            images = composite.decodeNullableSerializableElement(descriptor, 12, childSerializers[12].value,
                images)
            bitMask0 = bitMask0 or 4096
          }
          13 -> {
            message = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(),
                message)
            bitMask0 = bitMask0 or 8192
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The sequential path reads all fourteen elements in index order and treats every one as
    // present. It therefore sets bitMask0 to 16383, which has bits 0 through 13 set.
    if (decodeSequentially) {
      id = composite.decodeLongElement(descriptor, 0)
      prompt = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
      width = composite.decodeFloatElement(descriptor, 2)
      height = composite.decodeFloatElement(descriptor, 3)
      model = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
      refImages = composite.decodeNullableSerializableElement(descriptor, 5, childSerializers[5].value, null)
      styleId = composite.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), null)
      styleName = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
      aspectRatio = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
      status = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
      updatedAt = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
      createdAt = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
      images = composite.decodeNullableSerializableElement(descriptor, 12, childSerializers[12].value, null)
      message = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
      bitMask0 = 16383
    }
    // The structure is closed on both paths before the object is constructed.
    composite.endStructure(descriptor)
    // The casts on refImages and images are unchecked, so their element types are not verified at
    // this point.
    return TextToImageHistoryItemDto(
      seen1 = bitMask0,
      id = id,
      prompt = prompt,
      width = width,
      height = height,
      model = model,
      refImages = refImages as kotlin.collections.List<Any>?,
      styleId = styleId,
      styleName = styleName,
      aspectRatio = aspectRatio,
      status = status,
      updatedAt = updatedAt,
      createdAt = createdAt,
      images = images as kotlin.collections.List<Any>?,
      message = message,
      serializationConstructorMarker = null
    )
  }

  /**
   * Opens the structure, lets write$Self write the fields against this descriptor, then closes it.
   * The same descriptor is used for both the begin and end calls.
   */
  override fun serialize(encoder: Encoder, `value`: TextToImageHistoryItemDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    TextToImageHistoryItemDto.`write$Self`(`value`, composite, descriptor)
    composite.endStructure(descriptor)
  }
}
