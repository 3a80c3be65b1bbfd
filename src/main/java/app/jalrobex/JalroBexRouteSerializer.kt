/*
 * Converts a JalroBexRoute to and from the structured form that kotlinx.serialization encoders and
 * decoders use. The route has one required element, mode, which is handled by JalroBexMode's
 * serializer. serialize writes that element inside a single structure. deserialize reads it either
 * in sequence or by index, records in a bit mask that it was seen, and builds the route only after
 * the structure is closed.
 */
package app.jalrobex

import com.lanrovo.feature.jalrobex.JalroBexMode
import com.lanrovo.feature.jalrobex.navigation.JalroBexRoute
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object JalroBexRouteSerializer : GeneratedSerializer<JalroBexRoute> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lanrovo.feature.jalrobex.navigation.JalroBexRoute",
      this, 1).apply {
      // Element 0 is marked as not optional, and the missing-field check in deserialize enforces
      // this.
      addElement("mode", false)
  }


  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
    JalroBexMode.serializer()
    )
  }


  public override fun deserialize(decoder: Decoder): JalroBexRoute {
    var bitMask0: Int = 0
    var local0: JalroBexMode? = null

    val descriptor = JalroBexRouteSerializer.descriptor
    val decoder0 = decoder.beginStructure(descriptor)

    // Formats that report sequential decoding deliver every element in order, so mode is read once
    // without the index loop.
    if (decoder0.decodeSequentially()) {
      local0 = decoder0.decodeSerializableElement(descriptor, 0,
          JalroBexMode.serializer(), null)
      bitMask0 = bitMask0 or (1 shl 0)
    } else {
      var notEnd = true

      // Reads indices until DECODE_DONE. If mode appears more than once, the later value wins, and
      // the earlier one is passed to the serializer as the previous value.
      while (notEnd) {
        val index = decoder0.decodeElementIndex(descriptor)
  
        if (index == CompositeDecoder.DECODE_DONE) {
          notEnd = false

          continue
        }
  
        when (index) {
          0 -> {
            local0 = decoder0.decodeSerializableElement(descriptor, 0,
                JalroBexMode.serializer(), local0)
            bitMask0 = bitMask0 or (1 shl 0)
          }
  
          else -> {
            // Any index other than 0 lies outside the one-element descriptor and stops decoding.
            throw UnknownFieldException(index)
          }
        }
      }
    }

    decoder0.endStructure(descriptor)

    // "mode" is required
    if ((bitMask0 and 1) != 1) {
      // Bit 0 is set only after mode has been decoded, so passing this check means local0 holds a
      // value for the non-null assertion below.
      throwMissingFieldException(bitMask0, 1, descriptor)
    }
    return JalroBexRoute(local0!!)
  }


  public override fun serialize(encoder: Encoder, `value`: JalroBexRoute) {
    val descriptor: SerialDescriptor = JalroBexRouteSerializer.descriptor
    val encoder0: CompositeEncoder = encoder.beginStructure(descriptor)

    encoder0.encodeSerializableElement(descriptor, 0, JalroBexMode.serializer(), value.mode)
    encoder0.endStructure(descriptor)
  }
}
