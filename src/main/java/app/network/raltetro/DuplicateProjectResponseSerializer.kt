/*
 * Converts DuplicateProjectResponseDto to and from a serialized structure of eleven elements, and
 * the descriptor marks every one of them required. childSerializers lists a serializer for each
 * index: id is a plain Long, createdAt and updatedAt are non-null strings, and the other eight are
 * nullable. deserialize reads the elements into locals, sets one mask bit for each element seen,
 * and passes the mask plus the values to the DTO constructor. serialize runs the DTO's write$Self
 * between beginStructure and endStructure.
 */
package app.network.raltetro

import com.lanrovo.core.network.raltetro.model.DuplicateProjectResponseDto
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
public object DuplicateProjectResponseSerializer : GeneratedSerializer<DuplicateProjectResponseDto> {
  /**
   * The element names are the wire keys, and their order here fixes the indexes 0–10 used by
   * childSerializers and by the decoding branches below. Reordering one list without the others
   * pairs values with the wrong elements.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lanrovo.core.network.raltetro.model.DuplicateProjectResponseDto", this, 11).apply {
    addElement("id", false)
    addElement("uid", false)
    addElement("name", false)
    addElement("status", false)
    addElement("state", false)
    addElement("privacy", false)
    addElement("width", false)
    addElement("height", false)
    addElement("thumbnail", false)
    addElement("createdAt", false)
    addElement("updatedAt", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Long.serializer(),
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Int.serializer().nullable,
      Int.serializer().nullable,
      String.serializer().nullable,
      String.serializer(),
      String.serializer(),
  )

  public override fun deserialize(decoder: Decoder): DuplicateProjectResponseDto {
    // id starts at 0 because a primitive local needs a value. If the id element never arrives, id
    // stays 0 and the clear bit 0 in the mask shows that it was absent.
    var id: Long = 0
    var uid: String? = null
    var name: String? = null
    var status: String? = null
    var state: String? = null
    var privacy: String? = null
    var width: Int? = null
    var height: Int? = null
    var thumbnail: String? = null
    // createdAt and updatedAt are nullable locals only so that they can start empty; both are
    // decoded with decodeStringElement, which yields non-null strings.
    var createdAt: String? = null
    var updatedAt: String? = null
    // Bit n is set once element n has been read
    var bitMask: Int = 0
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    // On the in-order path every element is read exactly once, and the mask is set to 2047, which
    // is 2^11 − 1 with all eleven bits set.
    if (structDecoder.decodeSequentially()) {
      id = structDecoder.decodeLongElement(descriptor, 0)
      uid = structDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
      name = structDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
      status = structDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
      state = structDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
      privacy = structDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
      width = structDecoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
      height = structDecoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), null)
      thumbnail = structDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
      createdAt = structDecoder.decodeStringElement(descriptor, 9)
      updatedAt = structDecoder.decodeStringElement(descriptor, 10)
      bitMask = 2047
    } else {
      var done: Boolean = false
      while(!done) {
        // Each index sets its own bit, 1 shl index. A body carrying only id, createdAt and
        // updatedAt ends with mask 0x001 or 0x200 or 0x400 = 1537, and the eight nullable locals
        // stay null.
        val index: Int = structDecoder.decodeElementIndex(descriptor)
        when(index) {
          0 -> {
            val next: Long = structDecoder.decodeLongElement(descriptor, 0)
            bitMask = bitMask or 0x00000001
            id = next
          }
          1 -> {
            // The current uid is passed as the previous value, so a repeated key is decoded again
            // and the later value replaces the earlier one. The same holds for the other nullable
            // fields.
            val next: String? = structDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), uid)
            bitMask = bitMask or 0x00000002
            uid = next
          }
          2 -> {
            val next: String? = structDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), name)
            bitMask = bitMask or 0x00000004
            name = next
          }
          3 -> {
            val next: String? = structDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), status)
            bitMask = bitMask or 0x00000008
            status = next
          }
          4 -> {
            val next: String? = structDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), state)
            bitMask = bitMask or 0x00000010
            state = next
          }
          5 -> {
            val next: String? = structDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), privacy)
            bitMask = bitMask or 0x00000020
            privacy = next
          }
          6 -> {
            val next: Int? = structDecoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), width)
            bitMask = bitMask or 0x00000040
            width = next
          }
          7 -> {
            val next: Int? = structDecoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), height)
            bitMask = bitMask or 0x00000080
            height = next
          }
          8 -> {
            val next: String? = structDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), thumbnail)
            bitMask = bitMask or 0x00000100
            thumbnail = next
          }
          9 -> {
            val next: String = structDecoder.decodeStringElement(descriptor, 9)
            bitMask = bitMask or 0x00000200
            createdAt = next
          }
          10 -> {
            val next: String = structDecoder.decodeStringElement(descriptor, 10)
            bitMask = bitMask or 0x00000400
            updatedAt = next
          }
          // DECODE_DONE stops the loop. Any other index outside 0–10 throws UnknownFieldException,
          // which fails the whole decode.
          CompositeDecoder.DECODE_DONE -> done = true
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure must follow the last element read so that the decoder closes the object before
    // the DTO is built.
    structDecoder.endStructure(descriptor)
    return DuplicateProjectResponseDto(
      bitMask,
      id,
      uid,
      name,
      status,
      state,
      privacy,
      width,
      height,
      thumbnail,
      createdAt,
      updatedAt,
      null
    )
  }

  public override fun serialize(encoder: Encoder, `value`: DuplicateProjectResponseDto) {
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    DuplicateProjectResponseDto.`write$Self`(`value`, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }
}
