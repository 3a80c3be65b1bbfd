/*
 * Converts SuggestedStyleRequestBody to and from a structure with one required string element,
 * "id", through the kotlinx.serialization composite encoder and decoder. Decoding tracks which
 * elements were seen in a bit mask that goes to the body's constructor with the decoded value.
 * Encoding opens a structure, lets the body's generated write method emit the fields, and then
 * closes the structure.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SuggestedStyleRequestBodySerializer : GeneratedSerializer<com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody> {
 override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody", this, 1).apply {
  addElement("id", false)
 }

 override fun childSerializers(): Array<KSerializer<*>> {
  return arrayOf(StringSerializer)
 }

 override fun deserialize(decoder: Decoder): com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody {
  var index = 0
  var id: String? = null
  var decodeDone = false
  val input = decoder.beginStructure(this.descriptor)
  // A format that decodes sequentially supplies every element in declared order, so the single
  // field is read directly and marked as seen.
  if (input.decodeSequentially()) {
   id = input.decodeStringElement(this.descriptor, 0)
   index = index or 1
  } else {
   while (!decodeDone) {
    // Elements are read in the order the input gives them until DECODE_DONE. A repeated "id"
    // overwrites the earlier value, and any index other than 0 throws UnknownFieldException.
    when (val decodeElementIndex = input.decodeElementIndex(this.descriptor)) {
     CompositeDecoder.DECODE_DONE -> decodeDone = true
     0 -> {
      id = input.decodeStringElement(this.descriptor, 0)
      index = index or 1
     }
     else -> throw UnknownFieldException(decodeElementIndex)
    }
   }
  }
  // When "id" is absent, id stays null and the mask stays 0.
  input.endStructure(this.descriptor)
  // The seen-fields mask lets the body report a missing "id"
  return com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody(index, id, null)
 }

 override fun serialize(encoder: Encoder, value: com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody) {
  val output = encoder.beginStructure(this.descriptor)
  com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody.`write$Self$network_release`(value, output, this.descriptor)
  output.endStructure(this.descriptor)
 }
}
