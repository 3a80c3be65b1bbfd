/*
 * Turns a PatchMediaItemMetaBody into eight named elements and back through the
 * kotlinx.serialization encoder and decoder interfaces. The descriptor fixes the element names and
 * their order, and childSerializers gives one serializer per element at the same index.
 * deserialize fills local variables and a bit mask of the elements it has read, then passes both
 * to the body's constructor. serialize hands the writing to the body's own write method between
 * beginStructure and endStructure.
 */
package app.serializers.raltetro

import com.lanrovo.core.network.raltetro.request.PatchMediaItemMetaBody
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object PatchMediaItemMetaBodySerializer : GeneratedSerializer<PatchMediaItemMetaBody> {
  /**
   * Element indexes 0 to 7 follow the order of these addElement calls and must match the indexes
   * used in deserialize and childSerializers; only previewPath and volume are marked optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.raltetro.request.PatchMediaItemMetaBody", this, 8)
    .apply {
      addElement("path", false)
      addElement("previewPath", true)
      addElement("status", false)
      addElement("originalWidth", false)
      addElement("originalHeight", false)
      addElement("originalDuration", false)
      addElement("trimStart", false)
      addElement("volume", true)
    }

  /**
   * One serializer per element in descriptor order; previewPath and volume get nullable wrappers
   * because their values may be null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer.nullable,
    StringSerializer,
    IntSerializer,
    IntSerializer,
    IntSerializer,
    IntSerializer,
    IntSerializer.nullable
  )

  override fun deserialize(decoder: Decoder): PatchMediaItemMetaBody {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var path: String? = null
    var previewPath: String? = null
    var status: String? = null
    // Int fields start at 0, so any the input lacks reach the constructor as 0 with their mask bit
    // unset.
    var originalWidth = 0
    var originalHeight = 0
    var originalDuration = 0
    var trimStart = 0
    var volume: Int? = null
    // Bit mask of the elements that were read
    var index = 0
    // A format that returns true here delivers every element in descriptor order, so each is read
    // once by its index without the lookup loop.
    if (compositeDecoder.decodeSequentially()) {
      path = compositeDecoder.decodeStringElement(descriptor, 0)
      previewPath = compositeDecoder.decodeNullableSerializableElement(
        descriptor,
        1,
        StringSerializer,
        null
      )
      status = compositeDecoder.decodeStringElement(descriptor, 2)
      originalWidth = compositeDecoder.decodeIntElement(descriptor, 3)
      originalHeight = compositeDecoder.decodeIntElement(descriptor, 4)
      originalDuration = compositeDecoder.decodeIntElement(descriptor, 5)
      trimStart = compositeDecoder.decodeIntElement(descriptor, 6)
      volume = compositeDecoder.decodeNullableSerializableElement(
        descriptor,
        7,
        IntSerializer,
        null
      )
      // 255 is 0xFF, all eight bits set, because the sequential path reads every element.
      index = 255
    } else {
      var done = false
      while (!done) {
        // Returns the index of the next element found in the input, or -1 once the structure ends;
        // elements may arrive in any order or not at all.
        val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
        // Any index outside 0 to 7 throws UnknownFieldException.
        when (elementIndex) {
          -1 -> done = true
          0 -> {
            path = compositeDecoder.decodeStringElement(descriptor, 0)
            // Element i sets bit 1 shl i, so reading originalHeight at index 4 sets 0x10; an input
            // holding only path and status gives a mask of 1 or 4 = 5.
            index = index or 1
          }
          1 -> {
            // The current value is passed as the previous value, so a repeated key reaches the
            // decoder with what was read before.
            previewPath = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              1,
              StringSerializer,
              previewPath
            )
            index = index or 2
          }
          2 -> {
            status = compositeDecoder.decodeStringElement(descriptor, 2)
            index = index or 4
          }
          3 -> {
            originalWidth = compositeDecoder.decodeIntElement(descriptor, 3)
            index = index or 8
          }
          4 -> {
            originalHeight = compositeDecoder.decodeIntElement(descriptor, 4)
            index = index or 0x10
          }
          5 -> {
            originalDuration = compositeDecoder.decodeIntElement(descriptor, 5)
            index = index or 0x20
          }
          6 -> {
            trimStart = compositeDecoder.decodeIntElement(descriptor, 6)
            index = index or 0x40
          }
          7 -> {
            volume = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              7,
              IntSerializer,
              volume
            )
            index = index or 0x80
          }
          else -> throw UnknownFieldException(elementIndex)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The mask is passed as seen1 together with the raw values, including nulls and zeros for
    // elements that were never read.
    return PatchMediaItemMetaBody(
      seen1 = index,
      path = path,
      previewPath = previewPath,
      status = status,
      originalWidth = originalWidth,
      originalHeight = originalHeight,
      originalDuration = originalDuration,
      trimStart = trimStart,
      volume = volume,
      serializationConstructorMarker = null
    )
  }

  override fun serialize(encoder: Encoder, value: PatchMediaItemMetaBody) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    PatchMediaItemMetaBody.`write$Self$network_release`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
