/*
 * Converts MelnoVexPurchaseRequestDto to and from any kotlinx.serialization format as a structure
 * of eight indexed elements. The descriptor fixes each element's name and index, and
 * childSerializers lists each element's serializer in the same order, with only orderId and
 * packageName nullable. Decoding reads either all elements in order or any keyed subset, records a
 * bit for each index read, and hands the bits with the values to the DTO's serialization
 * constructor. Encoding wraps the DTO's own write$Self routine between beginStructure and
 * endStructure. Both directions depend on the index numbers 0 through 7 agreeing across the
 * descriptor, childSerializers and the decoding branches.
 */
package network.melnovex

import com.lanrovo.core.network.melnovex.model.request.MelnoVexPurchaseRequestDto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object MelnoVexPurchaseRequestDtoSerializer :
    GeneratedSerializer<MelnoVexPurchaseRequestDto> {
    /**
     * Every element is added as non-optional, so the serial name list and index order here define
     * the wire layout.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.melnovex.model.request.MelnoVexPurchaseRequestDto", this, 8).apply {
            addElement("orderId", false)
            addElement("packageName", false)
            addElement("productId", false)
            addElement("purchaseTime", false)
            addElement("purchaseState", false)
            addElement("purchaseToken", false)
            addElement("quantity", false)
            addElement("acknowledged", false)
        }

    /**
     * Position in this array must match the element index in the descriptor; reordering either
     * breaks both directions.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer, LongSerializer, IntSerializer, StringSerializer, IntSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): MelnoVexPurchaseRequestDto {
        val descriptor = this.descriptor

        // Locals start at null, 0 or false and keep those values for any element the input omits.
        var localOrderId: String? = null
        var localPackageName: String? = null
        var localProductId: String? = null
        var localPurchaseTime: Long = 0
        var localPurchaseState = 0
        var localPurchaseToken: String? = null
        var localQuantity = 0
        var localAcknowledged = false
        // One bit per element that was read; the DTO constructor checks it for missing fields.
        var seenMask = 0

        // Loop flag, cleared when the decoder reports that no elements remain.
        var bit = true

        decoder.beginStructure(descriptor).run {

            // Taken when the format promises every element in index order, so no index lookup is
            // needed.
            if (decodeSequentially()) {
                localOrderId = decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
                localPackageName = decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
                localProductId = decodeStringElement(descriptor, 2)
                localPurchaseTime = decodeLongElement(descriptor, 3)
                localPurchaseState = decodeIntElement(descriptor, 4)
                localPurchaseToken = decodeStringElement(descriptor, 5)
                localQuantity = decodeIntElement(descriptor, 6)
                localAcknowledged = decodeBooleanElement(descriptor, 7)
                // All eight bits are set because every element was read.
                seenMask = 0xff
            } else {
                while (bit) {
                    // Elements may arrive in any order; for example input holding only productId
                    // and purchaseToken sets bits 2 and 5, giving a mask of 36.
                    when (val index = decodeElementIndex(descriptor)) {
                        -1 -> bit = false
                        0 -> {
                            // The previous value is passed in, so a repeated key is decoded again
                            // with the prior result available to the serializer.
                            localOrderId = decodeNullableSerializableElement(descriptor, 0, StringSerializer, localOrderId)
                            seenMask = seenMask or (1 shl 0)
                        }
                        1 -> {
                            localPackageName = decodeNullableSerializableElement(descriptor, 1, StringSerializer, localPackageName)
                            seenMask = seenMask or (1 shl 1)
                        }
                        2 -> {
                            localProductId = decodeStringElement(descriptor, 2)
                            seenMask = seenMask or (1 shl 2)
                        }
                        3 -> {
                            localPurchaseTime = decodeLongElement(descriptor, 3)
                            seenMask = seenMask or (1 shl 3)
                        }
                        4 -> {
                            localPurchaseState = decodeIntElement(descriptor, 4)
                            seenMask = seenMask or (1 shl 4)
                        }
                        5 -> {
                            localPurchaseToken = decodeStringElement(descriptor, 5)
                            seenMask = seenMask or (1 shl 5)
                        }
                        6 -> {
                            localQuantity = decodeIntElement(descriptor, 6)
                            seenMask = seenMask or (1 shl 6)
                        }
                        7 -> {
                            localAcknowledged = decodeBooleanElement(descriptor, 7)
                            seenMask = seenMask or (1 shl 7)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Must follow all element reads so the decoder can close the structure.
            endStructure(descriptor)
        }

        // The trailing null fills the serialization constructor's marker parameter.
        return MelnoVexPurchaseRequestDto(seenMask, localOrderId, localPackageName, localProductId, localPurchaseTime, localPurchaseState, localPurchaseToken, localQuantity, localAcknowledged, null)
    }

    override fun serialize(encoder: Encoder, value: MelnoVexPurchaseRequestDto) {
        val descriptor = this.descriptor

        encoder.beginStructure(descriptor).run {
            // Writing of every field is delegated to the DTO, with this encoder and descriptor,
            // between the structure calls.
            MelnoVexPurchaseRequestDto.`write$Self$network_release`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
