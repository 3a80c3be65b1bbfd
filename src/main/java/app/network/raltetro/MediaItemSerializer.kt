/*
 * Encodes and decodes MediaItemDto as seven required elements: two strings, two doubles, two
 * floats and a nested meta object handled by MediaItemMetaSerializer. The descriptor,
 * childSerializers and the decode branches share one index order, from assetId at 0 to meta at 6.
 * deserialize fills locals, tracks which elements arrive in a seven-bit mask, and builds the DTO
 * from the mask and the values. serialize delegates the field writing to the DTO's write$Self.
 */
package app.network.raltetro

import com.lanrovo.core.network.raltetro.model.MediaItemDto
import com.lanrovo.core.network.raltetro.model.MediaItemMetaDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object MediaItemSerializer : GeneratedSerializer<MediaItemDto> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lanrovo.core.network.raltetro.model.MediaItemDto", this, 7).apply {
    addElement("assetId", false)
    addElement("type", false)
    addElement("duration", false)
    addElement("startTime", false)
    addElement("width", false)
    addElement("height", false)
    addElement("meta", false)
  }

  /**
   * Slot 6 uses MediaItemMetaSerializer directly, so the nested meta object follows that
   * serializer's own layout.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      String.serializer(),
      Double.serializer(),
      Double.serializer(),
      Float.serializer(),
      Float.serializer(),
      MediaItemMetaSerializer,
  )

  public override fun deserialize(decoder: Decoder): MediaItemDto {
    var assetId: String? = null
    var type: String? = null
    // The numeric locals start at zero. A missing duration therefore reaches the constructor as
    // 0.0 with bit 2 clear, rather than as a decoded value.
    var duration: Double = 0.0
    var startTime: Double = 0.0
    var width: Float = 0.0f
    var height: Float = 0.0f
    var meta: MediaItemMetaDto? = null
    // Bit n is set once element n has been read
    var bitMask: Int = 0
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    // All seven elements are read in order here, so the mask is 127, which is 2^7 − 1.
    if (structDecoder.decodeSequentially()) {
      assetId = structDecoder.decodeStringElement(descriptor, 0)
      type = structDecoder.decodeStringElement(descriptor, 1)
      duration = structDecoder.decodeDoubleElement(descriptor, 2)
      startTime = structDecoder.decodeDoubleElement(descriptor, 3)
      width = structDecoder.decodeFloatElement(descriptor, 4)
      height = structDecoder.decodeFloatElement(descriptor, 5)
      meta = structDecoder.decodeSerializableElement(descriptor, 6, MediaItemMetaSerializer, null)
      bitMask = 127
    } else {
      var done: Boolean = false
      while(!done) {
        // In unordered input, a body that lacks meta sets only bits 0–5, which gives 0x3F = 63,
        // and meta stays null.
        val index: Int = structDecoder.decodeElementIndex(descriptor)
        when(index) {
          0 -> {
            val next: String = structDecoder.decodeStringElement(descriptor, 0)
            bitMask = bitMask or 0x00000001
            assetId = next
          }
          1 -> {
            val next: String = structDecoder.decodeStringElement(descriptor, 1)
            bitMask = bitMask or 0x00000002
            type = next
          }
          2 -> {
            val next: Double = structDecoder.decodeDoubleElement(descriptor, 2)
            bitMask = bitMask or 0x00000004
            duration = next
          }
          3 -> {
            val next: Double = structDecoder.decodeDoubleElement(descriptor, 3)
            bitMask = bitMask or 0x00000008
            startTime = next
          }
          4 -> {
            val next: Float = structDecoder.decodeFloatElement(descriptor, 4)
            bitMask = bitMask or 0x00000010
            width = next
          }
          5 -> {
            val next: Float = structDecoder.decodeFloatElement(descriptor, 5)
            bitMask = bitMask or 0x00000020
            height = next
          }
          6 -> {
            // If the key repeats, the earlier meta value is passed in as the previous value, and
            // MediaItemMetaSerializer decodes against it.
            val next: MediaItemMetaDto = structDecoder.decodeSerializableElement(descriptor, 6, MediaItemMetaSerializer, meta)
            bitMask = bitMask or 0x00000040
            meta = next
          }
          CompositeDecoder.DECODE_DONE -> done = true
          else -> throw UnknownFieldException(index)
        }
      }
    }
    structDecoder.endStructure(descriptor)
    // The constructor receives the arrival mask together with the values, including assetId, type
    // and meta, which can still be null.
    return MediaItemDto(
      bitMask,
      assetId,
      type,
      duration,
      startTime,
      width,
      height,
      meta,
      null
    )
  }

  /**
   * Opening the structure here and closing it after write$Self keeps the object's boundaries with
   * this serializer, while the DTO supplies the field values.
   */
  public override fun serialize(encoder: Encoder, `value`: MediaItemDto) {
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    MediaItemDto.`write$Self`(`value`, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }
}
