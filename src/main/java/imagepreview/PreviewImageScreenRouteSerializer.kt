/*
 * Converts PreviewImageScreenRoute to and from a four-element structure: projectId, filePath and
 * nullable height and width. Deserialization reads the elements either in order or by index, and
 * records each one read as a bit in a mask. It then passes that mask to the route's serialization
 * constructor. Serialization hands field writing to the class's own write$Self.
 */
package imagepreview

import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PreviewImageScreenRouteSerializer : GeneratedSerializer<PreviewImageScreenRoute> {
  /**
   * Passing false to addElement marks each element as not optional. Its position in this list is
   * the index that the decoder reports.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute", this, 4).apply {
    addElement("projectId", false)
    addElement("filePath", false)
    addElement("height", false)
    addElement("width", false)
  }

  /**
   * Serializers are listed in the same index order as the descriptor, with both Float ones
   * accepting null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Long.serializer(), String.serializer(), Float.serializer().nullable, Float.serializer().nullable)

  override fun deserialize(decoder: Decoder): PreviewImageScreenRoute {
    val descriptor: SerialDescriptor = this.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    var index: Int

    // These are only starting values for elements that never appear; the mask, not these values,
    // records what was actually read.
    var projectId: Long = 0L
    var filePath: String? = null
    var height: Float? = null
    var width: Float? = null
    var seenMask: Int = 0

    // When the format promises every element in declaration order, all four are read directly, and
    // 0xF sets bits 0 to 3 at once.
    if (input.decodeSequentially())
    {
      projectId = input.decodeLongElement(descriptor, 0)
      filePath = input.decodeStringElement(descriptor, 1)
      height = input.decodeNullableSerializableElement(descriptor, 2, Float.serializer(), height)
      width = input.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), width)
      seenMask = seenMask or 0xF
    }
    else
    {
      var endOfInput: Boolean = false

      while (!(endOfInput))
      {
        // Each case sets the bit equal to its index. For example, input holding only projectId and
        // filePath ends with the mask 0b0011, which is 3.
        index = input.decodeElementIndex(descriptor)

        when (index)
        {
          // DECODE_DONE ends the loop. Any other index outside 0 to 3 throws
          // UnknownFieldException.
          CompositeDecoder.DECODE_DONE -> endOfInput = true

          0 ->
          {
            projectId = input.decodeLongElement(descriptor, 0)
            seenMask = seenMask or (1 shl 0)
          }

          1 ->
          {
            filePath = input.decodeStringElement(descriptor, 1)
            seenMask = seenMask or (1 shl 1)
          }

          2 ->
          {
            height = input.decodeNullableSerializableElement(descriptor, 2, Float.serializer(), height)
            seenMask = seenMask or (1 shl 2)
          }

          3 ->
          {
            width = input.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), width)
            seenMask = seenMask or (1 shl 3)
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }

    // The structure is closed only after every element has been read, in both branches.
    input.endStructure(descriptor)

    // the serialization constructor checks the seen mask for missing fields
    return PreviewImageScreenRoute(seenMask, projectId, filePath, height, width, null)
  }

  override fun serialize(encoder: Encoder, value: PreviewImageScreenRoute) {
    val descriptor: SerialDescriptor = this.descriptor

    val output: CompositeEncoder = encoder.beginStructure(descriptor)

    // The begin/end structure calls surround write$Self, which writes the fields into the open
    // structure.
    PreviewImageScreenRoute.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
