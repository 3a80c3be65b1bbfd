/*
 * Turns WelraTroCoordinatesDto into the x and y Double elements and back with
 * kotlinx.serialization. deserialize reads both elements in order when the decoder allows it, or
 * else loops over the indices the decoder returns. It records each element it read as a bit in
 * seen and passes that mask to the DTO constructor. serialize hands the field writing to the DTO's
 * write$Self.
 */
package welratro.serializer

import com.lanrovo.core.network.welratro.model.WelraTroCoordinatesDto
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
public object WelraTroCoordinatesDtoSerializer : GeneratedSerializer<WelraTroCoordinatesDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.welratro.model.WelraTroCoordinatesDto", this, 2).apply {
    // Both elements are marked optional, so the input may leave out either one.
    addElement("x", true)
    addElement("y", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(Double.serializer(), Double.serializer())

  public override fun deserialize(decoder: Decoder): WelraTroCoordinatesDto {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var decoding = true
    var seen = 0
    var x = 0.0
    var y = 0.0
    if (input.decodeSequentially()) {
      x = input.decodeDoubleElement(desc, 0)
      y = input.decodeDoubleElement(desc, 1)
      // Sequential mode supplies every element, so the mask is x's bit 1 plus y's bit 2.
      seen = 3
    } else {
      while (decoding) {
        val index = input.decodeElementIndex(desc)
        if (index == CompositeDecoder.DECODE_DONE) {
          decoding = false
        } else if (index == 0) {
          x = input.decodeDoubleElement(desc, 0)
          seen = seen or 1
        } else if (index == 1) {
          y = input.decodeDoubleElement(desc, 1)
          seen = seen or 2
        } else {
          throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(desc)
    // An element that never arrived stays 0.0 and its bit stays clear, so input holding only y
    // gives seen = 2.
    return WelraTroCoordinatesDto(seen, x, y, null)
  }

  public override fun serialize(encoder: Encoder, value: WelraTroCoordinatesDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    WelraTroCoordinatesDto.`write$Self`(value, output, desc)
    output.endStructure(desc)
  }
}
