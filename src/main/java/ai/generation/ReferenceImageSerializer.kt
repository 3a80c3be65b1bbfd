/*
 * Reads and writes ReferenceImage with kotlinx.serialization through a seven-element class
 * descriptor. The descriptor, childSerializers and both decode paths share element indices 0 to 6,
 * so adding or reordering a field means changing all of them together. serialize leaves field
 * writing to ReferenceImage's own write method. deserialize reads each element into a local, sets
 * that element's bit in a mask, and passes the locals and the mask to ReferenceImage's
 * constructor.
 */
package ai.generation

import android.net.Uri
import com.lanrovo.core.model.obmelio.ReferenceImage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import serializers.UriSerializer

@OptIn(InternalSerializationApi::class)
public object ReferenceImageSerializer : GeneratedSerializer<ReferenceImage> {
  /**
   * The serial name is the model's full class name. Input may omit id, mimeType and order.
   * uploadedAssetId, uri, name and networkPath must be present even when their value is null.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanrovo.core.model.obmelio.ReferenceImage") {
    element("id", String.serializer().descriptor, isOptional = true)
    element("uploadedAssetId", Long.serializer().nullable.descriptor, isOptional = false)
    element("uri", UriSerializer.descriptor, isOptional = false)
    element("name", String.serializer().descriptor, isOptional = false)
    element("networkPath", String.serializer().nullable.descriptor, isOptional = false)
    element("mimeType", String.serializer().nullable.descriptor, isOptional = true)
    element("order", Int.serializer().descriptor, isOptional = true)
  }

  /**
   * Keeps one serializer per descriptor element in the same index order. For example, index 1 is a
   * nullable Long to match uploadedAssetId.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      Long.serializer().nullable,
      UriSerializer,
      String.serializer(),
      String.serializer().nullable,
      String.serializer().nullable,
      Int.serializer(),
      )

  override fun serialize(encoder: Encoder, `value`: ReferenceImage) {
    val compositeOutput = encoder.beginStructure(descriptor)
    ReferenceImage.`write$Self$model_release`(value, compositeOutput, descriptor)
    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): ReferenceImage {
    // Bit n is set once element n has been read; the constructor uses it for defaults and missing fields
    var bitMask0 = 0
    var id: String? = null
    var uploadedAssetId: Long? = null
    var uri: Uri? = null
    var name: String? = null
    var networkPath: String? = null
    var mimeType: String? = null
    // order starts at 0 only because an Int local needs a value. If order is never read, its clear
    // bit still marks it absent.
    var order = 0
    val input = decoder.beginStructure(descriptor)
    // When the format promises every element in descriptor order, all seven fields are read
    // straight through without index lookups.
    if (input.decodeSequentially()) {
      id = input.decodeStringElement(descriptor, 0)
      bitMask0 = bitMask0 or 1
      // The current local is passed as the previous value, which matters only to formats that
      // merge repeated elements.
      uploadedAssetId = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), uploadedAssetId)
      bitMask0 = bitMask0 or 2
      uri = input.decodeSerializableElement(descriptor, 2, UriSerializer, uri)
      bitMask0 = bitMask0 or 4
      name = input.decodeStringElement(descriptor, 3)
      bitMask0 = bitMask0 or 8
      networkPath = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), networkPath)
      bitMask0 = bitMask0 or 16
      mimeType = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), mimeType)
      bitMask0 = bitMask0 or 32
      order = input.decodeIntElement(descriptor, 6)
      bitMask0 = bitMask0 or 64
    } else {
      while (true) {
        // An index of -1 ends the loop. A repeated index overwrites the earlier value, and any
        // index outside 0 to 6 throws UnknownFieldException.
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          -1 -> break
          0 -> {
            id = input.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }

          1 -> {
            uploadedAssetId = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), uploadedAssetId)
            bitMask0 = bitMask0 or 2
          }

          2 -> {
            uri = input.decodeSerializableElement(descriptor, 2, UriSerializer, uri)
            bitMask0 = bitMask0 or 4
          }

          3 -> {
            name = input.decodeStringElement(descriptor, 3)
            bitMask0 = bitMask0 or 8
          }

          4 -> {
            networkPath = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), networkPath)
            bitMask0 = bitMask0 or 16
          }

          5 -> {
            mimeType = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), mimeType)
            bitMask0 = bitMask0 or 32
          }

          6 -> {
            order = input.decodeIntElement(descriptor, 6)
            bitMask0 = bitMask0 or 64
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // For example, input with only uploadedAssetId, uri, name and networkPath gives mask 2+4+8+16
    // = 30, so the bits for id, mimeType and order stay clear.
    return ReferenceImage(bitMask0, id, uploadedAssetId, uri, name, networkPath, mimeType, order, null)
  }
}
