/*
 * Reads and writes UserCreditsSocketEventDto objects for kotlinx.serialization, using four
 * elements: type, availableCredits, userId and feature. The descriptor fixes each element's index
 * and whether it may be absent, and childSerializers, deserialize and serialize all rely on that
 * same index order. deserialize collects values into locals and records each element that arrives
 * in a bit mask, then passes the mask and the values to the DTO constructor. serialize leaves the
 * field writing to the DTO's write$Self.
 */
package app.network.credits

import com.lanrovo.core.data.credit.model.UserCreditsSocketEventDto
import kotlinx.serialization.DeserializationStrategy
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
public object UserCreditsSocketEventSerializer : GeneratedSerializer<UserCreditsSocketEventDto> {
  /**
   * The second addElement argument marks an element optional: type and feature may be absent,
   * while availableCredits and userId must appear, though both may hold null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lanrovo.core.data.credit.model.UserCreditsSocketEventDto", this, 4).apply {
    addElement("type", true)
    addElement("availableCredits", false)
    addElement("userId", false)
    addElement("feature", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    // Entries 0 and 3 are resolved lazily from the DTO's companion array, and the two numeric
    // slots are built here as nullable serializers; the array order must match the descriptor
    // indexes.
    val lazySerializers = UserCreditsSocketEventDto.`$childSerializers`
    return arrayOf(
        lazySerializers[0].value,
        Int.serializer().nullable,
        Long.serializer().nullable,
        lazySerializers[3].value,
    )
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): UserCreditsSocketEventDto {
    var type: UserCreditsEventType? = null
    var availableCredits: Int? = null
    var userId: Long? = null
    // Bit n is set once element n has been read
    var bitMask: Int = 0
    var feature: UserCreditsFeature? = null
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    val lazySerializers = UserCreditsSocketEventDto.`$childSerializers`
    // This branch is taken only when the decoder reports that all four elements come in descriptor
    // order, so each element is read once by index and every bit is set: 15 is 0b1111.
    if (structDecoder.decodeSequentially()) {
      type = structDecoder.decodeSerializableElement(descriptor, 0, lazySerializers[0].value as DeserializationStrategy<UserCreditsEventType>, null)
      availableCredits = structDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
      userId = structDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), null)
      feature = structDecoder.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<UserCreditsFeature>, null)
      bitMask = 15
    } else {
      var done: Boolean = false
      while(!done) {
        // Elements can arrive in any order or not at all. For example,
        // {"userId":5,"availableCredits":10} sets 0x4 and then 0x2, which leaves the mask at 6
        // with type and feature null.
        val index: Int = structDecoder.decodeElementIndex(descriptor)
        when(index) {
          0 -> {
            // Passing the value held so far lets a repeated key decode against it, and the later
            // value is the one kept.
            val next: UserCreditsEventType = structDecoder.decodeSerializableElement(descriptor, 0, lazySerializers[0].value as DeserializationStrategy<UserCreditsEventType>, type)
            type = next
            bitMask = bitMask or 0x00000001
          }
          1 -> {
            val next: Int? = structDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), availableCredits)
            availableCredits = next
            bitMask = bitMask or 0x00000002
          }
          2 -> {
            val next: Long? = structDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), userId)
            userId = next
            bitMask = bitMask or 0x00000004
          }
          3 -> {
            val next: UserCreditsFeature = structDecoder.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<UserCreditsFeature>, feature)
            feature = next
            bitMask = bitMask or 0x00000008
          }
          CompositeDecoder.DECODE_DONE -> done = true
          else -> throw UnknownFieldException(index)
        }
      }
    }
    structDecoder.endStructure(descriptor)
    // The mask lets the constructor tell an absent element from one that was decoded as null.
    return UserCreditsSocketEventDto(
      bitMask,
      type,
      availableCredits,
      userId,
      feature,
      null
    )
  }

  public override fun serialize(encoder: Encoder, `value`: UserCreditsSocketEventDto) {
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    UserCreditsSocketEventDto.`write$Self`(`value`, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }
}
