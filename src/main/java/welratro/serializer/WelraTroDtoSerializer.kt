/*
 * Converts WelraTroDto to and from nine named elements: a required Int id, an optional nullable
 * Int order, and seven optional nullable strings for gender and the URL and thumbnail variants.
 * deserialize fills local variables, either straight through when the decoder is sequential or by
 * index in a loop. It sets one bit in seen for each element read, with bit n standing for element
 * index n, and then passes the mask and the values to the DTO constructor. serialize delegates
 * field writing to the DTO's write$Self between beginStructure and endStructure.
 */
package welratro.serializer

import com.lanrovo.core.network.welratro.model.WelraTroDto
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
public object WelraTroDtoSerializer : GeneratedSerializer<WelraTroDto> {
  /**
   * These element indices fix the order of childSerializers and of the branches in deserialize. id
   * is the only element not marked optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.welratro.model.WelraTroDto", this, 9).apply {
    addElement("id", false)
    addElement("order", true)
    addElement("gender", true)
    addElement("url_9_16", true)
    addElement("url_16_9", true)
    addElement("url_1_1", true)
    addElement("thumbnail_9_16", true)
    addElement("thumbnail_16_9", true)
    addElement("thumbnail_1_1", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(Int.serializer(), Int.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

  public override fun deserialize(decoder: Decoder): WelraTroDto {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var decoding = true
    var seen = 0
    // These are the values used when an element is absent: 0 for id and null for the rest.
    var id = 0
    var order: Int? = null
    var gender: String? = null
    var url9x16: String? = null
    var url16x9: String? = null
    var url1x1: String? = null
    var thumbnail9x16: String? = null
    var thumbnail16x9: String? = null
    var thumbnail1x1: String? = null
    // decodeSequentially is true only for formats that promise every element in index order, so
    // this branch reads without asking for indices.
    if (input.decodeSequentially()) {
      id = input.decodeIntElement(desc, 0)
      order = input.decodeNullableSerializableElement(desc, 1, Int.serializer(), null)
      // This sets bits 1 and 2 together for id and order. Each later line adds one more bit, so
      // the mask ends at 511.
      seen = 3
      gender = input.decodeNullableSerializableElement(desc, 2, String.serializer(), null)
      seen = seen or 4
      url9x16 = input.decodeNullableSerializableElement(desc, 3, String.serializer(), null)
      seen = seen or 8
      url16x9 = input.decodeNullableSerializableElement(desc, 4, String.serializer(),
          null)
      seen = seen or 16
      url1x1 = input.decodeNullableSerializableElement(desc, 5, String.serializer(),
          null)
      seen = seen or 32
      thumbnail9x16 = input.decodeNullableSerializableElement(desc, 6, String.serializer(),
          null)
      seen = seen or 64
      thumbnail16x9 = input.decodeNullableSerializableElement(desc, 7, String.serializer(),
          null)
      seen = seen or 128
      thumbnail1x1 = input.decodeNullableSerializableElement(desc, 8, String.serializer(),
          null)
      seen = seen or 256
    } else {
      while (decoding) {
        val index = input.decodeElementIndex(desc)
        when (index) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            id = input.decodeIntElement(desc, 0)
            seen = seen or 1
          }
          1 -> {
            // The current value is passed in as the previous value, so a repeated key is decoded
            // with the value read the first time available to the serializer.
            order = input.decodeNullableSerializableElement(desc, 1, Int.serializer(),
                order)
            seen = seen or 2
          }
          2 -> {
            gender = input.decodeNullableSerializableElement(desc, 2, String.serializer(),
                gender)
            seen = seen or 4
          }
          3 -> {
            url9x16 = input.decodeNullableSerializableElement(desc, 3, String.serializer(),
                url9x16)
            seen = seen or 8
          }
          4 -> {
            url16x9 = input.decodeNullableSerializableElement(desc, 4, String.serializer(),
                url16x9)
            seen = seen or 16
          }
          5 -> {
            url1x1 = input.decodeNullableSerializableElement(desc, 5, String.serializer(),
                url1x1)
            seen = seen or 32
          }
          6 -> {
            thumbnail9x16 = input.decodeNullableSerializableElement(desc, 6, String.serializer(),
                thumbnail9x16)
            seen = seen or 64
          }
          7 -> {
            thumbnail16x9 = input.decodeNullableSerializableElement(desc, 7, String.serializer(),
                thumbnail16x9)
            seen = seen or 128
          }
          8 -> {
            thumbnail1x1 = input.decodeNullableSerializableElement(desc, 8, String.serializer(),
                thumbnail1x1)
            seen = seen or 256
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(desc)
    // Example: input carrying only id and gender yields seen = 1 or 4 = 5, with order and the six
    // URL fields left null.
    return WelraTroDto(seen, id, order, gender, url9x16, url16x9, url1x1, thumbnail9x16,
        thumbnail16x9, thumbnail1x1, null)
  }

  public override fun serialize(encoder: Encoder, value: WelraTroDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    WelraTroDto.`write$Self`(value, output, desc)
    output.endStructure(desc)
  }
}
