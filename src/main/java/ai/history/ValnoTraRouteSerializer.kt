/*
 * Converts a ValnoTraRoute to and from a kotlinx.serialization structure with two elements:
 * historyItemId as a Long and isVideoPreview as a Boolean. deserialize opens a structure and reads
 * the elements either in fixed order or through an index loop. It records which elements it saw in
 * a bitmask, closes the structure, and hands the mask and values to the ValnoTraRoute constructor.
 * serialize writes the elements through ValnoTraRoute.`write$Self`, between beginStructure and
 * endStructure.
 */
package ai.history

import com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object ValnoTraRouteSerializer : kotlinx.serialization.internal.GeneratedSerializer<ValnoTraRoute> {
    /**
     * The order of addElement calls fixes the element indices, 0 and 1, that deserialize matches
     * on; the false argument marks each element as not optional.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute", this, 2).apply {
      addElement("historyItemId", false)
      addElement("isVideoPreview", false)
    }
    /**
     * Entries must stay in descriptor index order: Long for index 0, Boolean for index 1.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.LongSerializer,
        kotlinx.serialization.internal.BooleanSerializer,
    )
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ValnoTraRoute {
      val descriptor = this.descriptor
      val compositeDecoder = decoder.beginStructure(descriptor)
      // index is a bitmask where bit n is set once element n is read, so seeing only historyItemId
      // gives 1 and seeing both gives 3.
      var index = 0
      var historyItemId = 0L
      var isVideoPreview = false
      // When the decoder reports sequential decoding, both elements are read directly in index
      // order and the mask is set to 3 without looping.
      if (compositeDecoder.decodeSequentially()) {
        historyItemId = compositeDecoder.decodeLongElement(descriptor, 0)
        isVideoPreview = compositeDecoder.decodeBooleanElement(descriptor, 1)
        index = 3
      } else {
        // Loops until DECODE_DONE; any index other than 0 or 1 throws UnknownFieldException, and a
        // repeated index overwrites the earlier value.
        mainloop@ while (true) {
          when (val fieldIndex = compositeDecoder.decodeElementIndex(descriptor)) {
            kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@mainloop
            0 -> {
              historyItemId = compositeDecoder.decodeLongElement(descriptor, fieldIndex)
              index = index or (1 shl fieldIndex)
            }
            1 -> {
              isVideoPreview = compositeDecoder.decodeBooleanElement(descriptor, fieldIndex)
              index = index or (1 shl fieldIndex)
            }
            else -> throw kotlinx.serialization.UnknownFieldException(fieldIndex)
          }
        }
      }
      compositeDecoder.endStructure(descriptor)
      // The mask is passed as the first argument; an element absent from the input keeps the 0L or
      // false set above.
      return ValnoTraRoute(index, historyItemId, isVideoPreview, null)
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ValnoTraRoute) {
      val descriptor = this.descriptor
      val compositeEncoder = encoder.beginStructure(descriptor)
      ValnoTraRoute.`write$Self`(value, compositeEncoder, descriptor)
      compositeEncoder.endStructure(descriptor)
    }
  }
