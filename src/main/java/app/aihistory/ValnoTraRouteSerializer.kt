/*
 * Encodes and decodes a ValnoTraRoute as a two-element structure: a Long historyItemId at index 0
 * and a Boolean isVideoPreview at index 1. The descriptor is built once in init and shared by
 * serialize, deserialize and every element read. Its element order must match childSerializers,
 * which lists Long then Boolean. serialize opens a structure and leaves the field writing to the
 * route's own write$Self. deserialize reads the elements either in fixed order or by index, then
 * passes the route's constructor a bitmask of the fields it saw.
 */
package app.aihistory

import com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress(
    names = ["DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "LocalVariableName"]
)
public object ValnoTraRouteSerializer : GeneratedSerializer<ValnoTraRoute> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute", this, 2)
    // Both elements are registered as not optional. The indices they get here, 0 and then 1, are
    // the ones deserialize matches on.
    serialDescriptor.addElement("historyItemId", false)
    serialDescriptor.addElement("isVideoPreview", false)
    descriptor = serialDescriptor
  }

  public override fun serialize(encoder: Encoder, `value`: ValnoTraRoute) {
    val compositeOutput = encoder.beginStructure(descriptor = descriptor)
    ValnoTraRoute.`write$Self`(value, compositeOutput, descriptor)
    compositeOutput.endStructure(descriptor = descriptor)
  }

  public override fun deserialize(decoder: Decoder): ValnoTraRoute {
    var isVideoPreviewResult: Boolean
    var historyItemId: Long
    var isVideoPreview: Boolean
    var seenMask: Int
    val decode = decoder.beginStructure(descriptor = descriptor)
    // When the decoder promises elements in declaration order, both are read directly and the mask
    // is set to 3 (bits 0 and 1).
    if (decode.decodeSequentially()) {
      historyItemId = decode.decodeLongElement(descriptor = descriptor, index = 0)
      isVideoPreview = decode.decodeBooleanElement(descriptor = descriptor, index = 1)
      seenMask = 3
    }
    else {
      var reading = true
      var seenFlags = 0
      historyItemId = 0L
      isVideoPreview = false
      while (reading) {
        // An index of -1 ends the loop, and any index above 1 throws UnknownFieldException. A
        // field absent from the input keeps its default (0L or false) and its bit stays clear, so
        // input with only isVideoPreview gives a mask of 2.
        val index = decode.decodeElementIndex(descriptor = descriptor)
        when (index) {
          -1 -> {
            reading = false
          }

          0 -> {
            historyItemId = decode.decodeLongElement(descriptor = descriptor, index = 0)
            seenFlags = seenFlags or 1
          }

          1 -> {
            isVideoPreview = decode.decodeBooleanElement(descriptor = descriptor, index = 1)
            seenFlags = seenFlags or 2
          }

          else -> throw UnknownFieldException(index)
        }
      }
      seenMask = seenFlags
    }
    // The structure is closed after the last element is read and before the route is built.
    decode.endStructure(descriptor = descriptor)
    isVideoPreviewResult = isVideoPreview
    return ValnoTraRoute(seenMask, historyItemId, isVideoPreviewResult, null)
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(LongSerializer, BooleanSerializer)
}
