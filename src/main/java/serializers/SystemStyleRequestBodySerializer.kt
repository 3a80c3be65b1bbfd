/*
 * Converts SystemStyleRequestBody to and from a structure with one required long element, "id",
 * through the kotlinx.serialization composite API. Decoding builds a bit mask of the elements it
 * has seen and passes it to the body's constructor with the value. Encoding wraps the body's
 * generated write method between beginStructure and endStructure.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SystemStyleRequestBodySerializer : GeneratedSerializer<com.lanrovo.core.network.genai.request.SystemStyleRequestBody> {
 override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.request.SystemStyleRequestBody", this, 1).apply {
  addElement("id", false)
 }

 override fun childSerializers(): Array<KSerializer<*>> {
  return arrayOf(LongSerializer)
 }

 override fun deserialize(decoder: Decoder): com.lanrovo.core.network.genai.request.SystemStyleRequestBody {
  var index = 0
  // Starts at 0L, so a missing "id" reaches the constructor as 0 with mask bit 0 clear, which
  // keeps it apart from an explicit 0.
  var id = 0L
  var decodeDone = false
  val input = decoder.beginStructure(this.descriptor)
  // In sequential mode every element comes in declared order, so index 0 is read once without a
  // lookup.
  if (input.decodeSequentially()) {
   id = input.decodeLongElement(this.descriptor, 0)
   index = index or 1
  } else {
   while (!decodeDone) {
    // Reads until DECODE_DONE. A duplicate "id" keeps the last value, and an unexpected index
    // throws UnknownFieldException.
    when (val decodeElementIndex = input.decodeElementIndex(this.descriptor)) {
     CompositeDecoder.DECODE_DONE -> decodeDone = true
     0 -> {
      id = input.decodeLongElement(this.descriptor, 0)
      index = index or 1
     }
     else -> throw UnknownFieldException(decodeElementIndex)
    }
   }
  }
  input.endStructure(this.descriptor)
  // The seen-fields mask lets the body report a missing "id"
  return com.lanrovo.core.network.genai.request.SystemStyleRequestBody(index, id, null)
 }

 override fun serialize(encoder: Encoder, value: com.lanrovo.core.network.genai.request.SystemStyleRequestBody) {
  val output = encoder.beginStructure(this.descriptor)
  com.lanrovo.core.network.genai.request.SystemStyleRequestBody.`write$Self$network_release`(value, output, this.descriptor)
  output.endStructure(this.descriptor)
 }
}
