/*
 * Converts a PatchProjectDataRequestBody to and from five named elements: two lists, a string and
 * two ints. Serializers for the two lists come from the body's `$childSerializers` array, read
 * through .value, and the same entries serve both childSerializers and decoding. deserialize
 * collects the values plus a bit mask of the elements it read, then builds the body. serialize
 * delegates writing to the body's write method inside one structure.
 */
package app.serializers.raltetro

import com.lanrovo.core.network.raltetro.request.PatchProjectDataRequestBody
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object PatchProjectDataRequestBodySerializer : GeneratedSerializer<PatchProjectDataRequestBody> {
  /**
   * The order here fixes element indexes 0 to 4 used below; none of the five is marked optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.raltetro.request.PatchProjectDataRequestBody", this, 5)
    .apply {
      addElement("mediaItems", false)
      addElement("multilineAudios", false)
      addElement("backgroundColor", false)
      addElement("defaultWidth", false)
      addElement("defaultHeight", false)
    }

  /**
   * Positions must match the descriptor: entries 0 and 1 of `$childSerializers` serve mediaItems
   * and multilineAudios, then String, Int, Int.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(PatchProjectDataRequestBody.`$childSerializers`[0].value, PatchProjectDataRequestBody.`$childSerializers`[1].value, StringSerializer, IntSerializer, IntSerializer)

  override fun deserialize(decoder: Decoder): PatchProjectDataRequestBody {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // The lists are typed List<*> here, and the serializers are cast to
    // DeserializationStrategy<List<*>> to match; the cast is unchecked.
    var mediaItems: List<*>? = null
    var multilineAudios: List<*>? = null
    var backgroundColor: String? = null
    var defaultWidth = 0
    var defaultHeight = 0
    // Bit mask of the elements that were read
    var index = 0
    // In sequential mode the format supplies all five elements in order, so each is decoded
    // directly and no index loop runs.
    if (compositeDecoder.decodeSequentially()) {
      mediaItems =
          compositeDecoder.decodeSerializableElement(descriptor, 0, PatchProjectDataRequestBody.`$childSerializers`[0].value as DeserializationStrategy<List<*>>, null)
      multilineAudios =
          compositeDecoder.decodeSerializableElement(descriptor, 1, PatchProjectDataRequestBody.`$childSerializers`[1].value as DeserializationStrategy<List<*>>, null)
      backgroundColor = compositeDecoder.decodeStringElement(descriptor, 2)
      defaultWidth = compositeDecoder.decodeIntElement(descriptor, 3)
      defaultHeight = compositeDecoder.decodeIntElement(descriptor, 4)
      // 31 is 0x1F, the five low bits, one per element.
      index = 31
    } else {
      var done = false
      while (!done) {
        // -1 ends the loop; every other index decodes its element and sets bit 1 shl index, so
        // defaultWidth at 3 sets 8, and an index above 4 throws UnknownFieldException.
        val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
        when (elementIndex) {
          -1 -> done = true
          0 -> {
            mediaItems =
                compositeDecoder.decodeSerializableElement(descriptor, 0, PatchProjectDataRequestBody.`$childSerializers`[0].value as DeserializationStrategy<List<*>>, mediaItems)
            index = index or 1
          }
          1 -> {
            multilineAudios =
                compositeDecoder.decodeSerializableElement(descriptor, 1, PatchProjectDataRequestBody.`$childSerializers`[1].value as DeserializationStrategy<List<*>>, multilineAudios)
            index = index or 2
          }
          2 -> {
            backgroundColor = compositeDecoder.decodeStringElement(descriptor, 2)
            index = index or 4
          }
          3 -> {
            defaultWidth = compositeDecoder.decodeIntElement(descriptor, 3)
            index = index or 8
          }
          4 -> {
            defaultHeight = compositeDecoder.decodeIntElement(descriptor, 4)
            index = index or 0x10
          }
          else -> throw UnknownFieldException(elementIndex)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Elements never read reach the constructor as null or 0, with their bit clear in seen1.
    return PatchProjectDataRequestBody(
      seen1 = index,
      mediaItems = mediaItems,
      multilineAudios = multilineAudios,
      backgroundColor = backgroundColor,
      defaultWidth = defaultWidth,
      defaultHeight = defaultHeight,
      serializationConstructorMarker = null
    )
  }

  override fun serialize(encoder: Encoder, value: PatchProjectDataRequestBody) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    PatchProjectDataRequestBody.`write$Self$network_release`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
