/*
 * Converts a MivoViaCustomizeRoute to and from a kotlinx.serialization structure with three
 * elements: a String topic, a Boolean isEnhanceScript and an AiVideTypeModel videMode. The
 * serializer for videMode comes from index 2 of MivoViaCustomizeRoute.`$childSerializers`, read
 * through .value. childSerializers and both decode paths use that same entry. deserialize tracks
 * the elements it has seen in a bitmask and passes it with the values to the constructor.
 * serialize writes the elements through `write$Self`, between beginStructure and endStructure.
 */
package ai.video

import com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute
import com.lanrovo.feature.mivovia.model.AiVideTypeModel

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object MivoViaCustomizeRouteSerializer : kotlinx.serialization.internal.GeneratedSerializer<MivoViaCustomizeRoute> {
    /**
     * The addElement order sets the indices 0, 1 and 2 that the decode loop matches on.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute", this, 3).apply {
      addElement("topic", false)
      addElement("isEnhanceScript", false)
      addElement("videMode", false)
    }
    /**
     * Entry order must match the descriptor indices, with the third entry being the same
     * serializer deserialize uses for videMode.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.BooleanSerializer,
        MivoViaCustomizeRoute.`$childSerializers`[2].value,
    )
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): MivoViaCustomizeRoute {
      val descriptor = this.descriptor
      val compositeDecoder = decoder.beginStructure(descriptor)
      // Bitmask of elements read: bit 0 is topic, bit 1 is isEnhanceScript and bit 2 is videMode,
      // so reading all three gives 7.
      var index = 0
      // topic and videMode start null and stay null when their element is absent from the input.
      var topic: String? = null
      var isEnhanceScript = false
      var videMode: AiVideTypeModel? = null
      // In sequential mode all three elements are read in index order, so the mask is set straight
      // to 7.
      if (compositeDecoder.decodeSequentially()) {
        topic = compositeDecoder.decodeStringElement(descriptor, 0)
        isEnhanceScript = compositeDecoder.decodeBooleanElement(descriptor, 1)
        // A null previous value is passed here, since nothing has been decoded yet on this path.
        videMode = compositeDecoder.decodeSerializableElement(descriptor, 2,
          MivoViaCustomizeRoute.`$childSerializers`[2].value as kotlinx.serialization.DeserializationStrategy<AiVideTypeModel>,
          null)
        index = 7
      } else {
        // Reads elements in whatever order the decoder reports until DECODE_DONE; an unrecognised
        // index throws UnknownFieldException.
        mainloop@ while (true) {
          when (val fieldIndex = compositeDecoder.decodeElementIndex(descriptor)) {
            kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@mainloop
            0 -> {
              topic = compositeDecoder.decodeStringElement(descriptor, fieldIndex)
              index = index or (1 shl fieldIndex)
            }
            1 -> {
              isEnhanceScript = compositeDecoder.decodeBooleanElement(descriptor, fieldIndex)
              index = index or (1 shl fieldIndex)
            }
            2 -> {
              // Passes the current videMode as the previous value, so a repeated element can build
              // on what was already decoded.
              videMode = compositeDecoder.decodeSerializableElement(descriptor, fieldIndex,
            MivoViaCustomizeRoute.`$childSerializers`[2].value as kotlinx.serialization.DeserializationStrategy<AiVideTypeModel>,
            videMode)
              index = index or (1 shl fieldIndex)
            }
            else -> throw kotlinx.serialization.UnknownFieldException(fieldIndex)
          }
        }
      }
      compositeDecoder.endStructure(descriptor)
      // Missing elements reach the constructor as null or false, together with the mask that shows
      // which ones were read.
      return MivoViaCustomizeRoute(index, topic, isEnhanceScript, videMode, null)
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: MivoViaCustomizeRoute) {
      val descriptor = this.descriptor
      val compositeEncoder = encoder.beginStructure(descriptor)
      MivoViaCustomizeRoute.`write$Self`(value, compositeEncoder, descriptor)
      compositeEncoder.endStructure(descriptor)
    }
  }
