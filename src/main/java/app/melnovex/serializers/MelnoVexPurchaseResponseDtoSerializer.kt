/*
 * Maps MelnoVexPurchaseResponseDto to and from a structure with 26 elements, whose keys mix
 * snake_case and camelCase names, such as coupon_id beside createdAt. Each element has a fixed
 * index that is shared by the descriptor, childSerializers, the decode locals, one bit of
 * decodeMask0 and the order of the constructor arguments. Five elements are kept as raw
 * JsonElement values, meta is nested through MelnoVexPurchaseMetaDtoSerializer, and the rest are
 * nullable Int or String. Decoding reads into locals and then builds the object once, together
 * with the mask. Encoding hands the whole object to the type's write$Self between beginStructure
 * and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.melnovex.serializers

import com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseMetaDto
import com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseResponseDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer

/**
 * Serializer for [MelnoVexPurchaseResponseDto] class
 */
object MelnoVexPurchaseResponseDtoSerializer :
    GeneratedSerializer<MelnoVexPurchaseResponseDto> {
    /**
     * Keys are matched exactly as written, so coupon_id and couponId count as different keys. The
     * 26 passed here must equal the number of addElement calls, and every element is declared as
     * not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseResponseDto", this, 26).apply {

        // This element takes index 0 and bit 0x1, and each following addElement takes the next
        // index and the next bit.
        addElement("coupon_id", false)

        addElement("createdAt", false)

        addElement("currency", false)

        addElement("expire_date", false)

        addElement("gateway", false)

        addElement("grace_period", false)

        addElement("id", false)

        addElement("invoice_item_id", false)

        addElement("invoice_type", false)

        // Index 9 holds the nested meta object, and its bit is 0x200, or 512.
        addElement("meta", false)

        addElement("order_number", false)

        addElement("paid_date", false)

        addElement("price", false)

        addElement("price_original", false)

        addElement("price_usd", false)

        addElement("product_id", false)

        addElement("project_quality", false)

        addElement("promo_code_id", false)

        // receipt_url is read as raw JSON, like grace_period, paid_date, project_quality and
        // transaction_id, so the shape of its value is left to whoever reads the field.
        addElement("receipt_url", false)

        addElement("recurrence", false)

        addElement("status", false)

        addElement("title", false)

        addElement("transaction_id", false)

        addElement("two_invoice_id", false)

        addElement("updatedAt", false)

        // user_id is the last element, with index 25 and bit 0x2000000 (2^25), which is the
        // highest bit the 26-element mask uses.
        addElement("user_id", false)

    }

    override fun childSerializers(): Array<KSerializer<*>> {

        // The positions must follow the descriptor order exactly: position 5 is
        // JsonElementSerializer for grace_period, and position 9 is the meta serializer. Every
        // entry is nullable, so a null value for any key decodes to null instead of failing.
        return arrayOf(
        IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, JsonElementSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, MelnoVexPurchaseMetaDtoSerializer.nullable, StringSerializer.nullable, JsonElementSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, JsonElementSerializer.nullable, IntSerializer.nullable, JsonElementSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, JsonElementSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable
        )

    }

    /**
     * Builds the DTO in one pass. The locals start as null, each decoded element overwrites its
     * local and sets its bit, and the constructor runs only after endStructure has closed the
     * object.
     */
    override fun deserialize(decoder: Decoder): MelnoVexPurchaseResponseDto {

        var `result`: MelnoVexPurchaseResponseDto? = null


        // The block runs inside run, so its last expression, the new DTO, becomes result.
        `result` = run {


            // Bit i stands for element i. All 26 elements fit in one Int, so a single mask is
            // enough.
            var decodeMask0 = 0



            // Each local starts as null, which is also the value the DTO receives for any key
            // absent from the input.
            var `local$couponId`: Int? = null

            var `local$createdAt`: String? = null

            var `local$currency`: String? = null

            var `local$expireDate`: String? = null

            var `local$gateway`: String? = null

            // JsonElement keeps the value as it appeared, so a string, a number or an object is
            // accepted here. JsonElementSerializer needs a Json decoder, which ties these five
            // elements to the Json format.
            var `local$gracePeriod`: JsonElement? = null

            var `local$id`: Int? = null

            var `local$invoiceItemId`: String? = null

            var `local$invoiceType`: String? = null

            // meta reuses the nested serializer, so its inner keys credits, imageCount and
            // videoCount are matched there, not in this object.
            var `local$meta`: MelnoVexPurchaseMetaDto? = null

            var `local$orderNumber`: String? = null

            var `local$paidDate`: JsonElement? = null

            var `local$price`: Int? = null

            var `local$priceOriginal`: Int? = null

            var `local$priceUsd`: Int? = null

            var `local$productId`: Int? = null

            var `local$projectQuality`: JsonElement? = null

            var `local$promoCodeId`: Int? = null

            var `local$receiptUrl`: JsonElement? = null

            var `local$recurrence`: String? = null

            var `local$status`: Int? = null

            var `local$title`: String? = null

            var `local$transactionId`: JsonElement? = null

            var `local$twoInvoiceId`: String? = null

            var `local$updatedAt`: String? = null

            var `local$userId`: Int? = null


            // Every read below goes through this composite decoder, which must be closed with
            // endStructure before the object is built.
            val compositeDecoder = decoder.beginStructure(descriptor)

            // The format decides whether decoding is sequential. When this reports false, the loop
            // below reads keys one at a time.
            if (compositeDecoder.decodeSequentially()) {

                // 67108863 is 2^26 - 1, with all 26 bits set, because a sequential decoder
                // supplies every element in index order. For the same reason, the 26 reads below
                // must stay in index order.
                decodeMask0 = 67108863
                `local$couponId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer)
                `local$createdAt` = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
                `local$currency` = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer)
                `local$expireDate` = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
                `local$gateway` = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer)
                `local$gracePeriod` = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, JsonElementSerializer)
                `local$id` = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, IntSerializer)
                `local$invoiceItemId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer)
                `local$invoiceType` = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer)
                `local$meta` = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, MelnoVexPurchaseMetaDtoSerializer)
                `local$orderNumber` = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer)
                `local$paidDate` = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, JsonElementSerializer)
                `local$price` = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, IntSerializer)
                `local$priceOriginal` = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, IntSerializer)
                `local$priceUsd` = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, IntSerializer)
                `local$productId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, IntSerializer)
                `local$projectQuality` = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, JsonElementSerializer)
                `local$promoCodeId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, IntSerializer)
                `local$receiptUrl` = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, JsonElementSerializer)
                `local$recurrence` = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer)
                `local$status` = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, IntSerializer)
                `local$title` = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer)
                `local$transactionId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, JsonElementSerializer)
                `local$twoInvoiceId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer)
                `local$updatedAt` = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, StringSerializer)
                `local$userId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, IntSerializer)

            } else {

                while (true) {

                    // The decoder yields indices in whatever order the keys arrive, and the when
                    // maps each index to its local, so the key order in the input does not matter.
                    val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                    when(decodeElementIndex){
                        0 -> {

                            val tmp = `local$couponId`

                            // The value from an earlier occurrence of coupon_id is passed as
                            // previousValue, so a repeated key reaches the decoder together with
                            // what was already read. Every branch below does the same.
                            `local$couponId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, tmp)

                            // The bits record which keys appeared, not whether their values were
                            // non-null. A coupon_id of null still sets 0x1, while a missing
                            // coupon_id leaves the bit clear.
                            decodeMask0 = decodeMask0 or 0x1

                        }
                        1 -> {

                            val tmp = `local$createdAt`

                            `local$createdAt` = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x2

                        }
                        2 -> {

                            val tmp = `local$currency`

                            `local$currency` = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x4

                        }
                        3 -> {

                            val tmp = `local$expireDate`

                            `local$expireDate` = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x8

                        }
                        4 -> {

                            val tmp = `local$gateway`

                            `local$gateway` = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x10

                        }
                        5 -> {

                            val tmp = `local$gracePeriod`

                            `local$gracePeriod` = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, JsonElementSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x20

                        }
                        6 -> {

                            val tmp = `local$id`

                            `local$id` = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, IntSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x40

                        }
                        7 -> {

                            val tmp = `local$invoiceItemId`

                            `local$invoiceItemId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x80

                        }
                        8 -> {

                            val tmp = `local$invoiceType`

                            `local$invoiceType` = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x100

                        }
                        9 -> {

                            val tmp = `local$meta`

                            // meta is decoded by MelnoVexPurchaseMetaDtoSerializer, which
                            // applies its own three-element presence mask inside this object.
                            `local$meta` = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, MelnoVexPurchaseMetaDtoSerializer, tmp)

                            // For a payload that holds only id, meta and user_id, the mask ends as
                            // 0x40 | 0x200 | 0x2000000 = 0x2000240.
                            decodeMask0 = decodeMask0 or 0x200

                        }
                        10 -> {

                            val tmp = `local$orderNumber`

                            `local$orderNumber` = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x400

                        }
                        11 -> {

                            val tmp = `local$paidDate`

                            `local$paidDate` = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, JsonElementSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x800

                        }
                        12 -> {

                            val tmp = `local$price`

                            `local$price` = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, IntSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x1000

                        }
                        13 -> {

                            val tmp = `local$priceOriginal`

                            `local$priceOriginal` = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, IntSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x2000

                        }
                        14 -> {

                            val tmp = `local$priceUsd`

                            `local$priceUsd` = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, IntSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x4000

                        }
                        15 -> {

                            val tmp = `local$productId`

                            `local$productId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, IntSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x8000

                        }
                        16 -> {

                            val tmp = `local$projectQuality`

                            `local$projectQuality` = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, JsonElementSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x10000

                        }
                        17 -> {

                            val tmp = `local$promoCodeId`

                            `local$promoCodeId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, IntSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x20000

                        }
                        18 -> {

                            val tmp = `local$receiptUrl`

                            `local$receiptUrl` = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, JsonElementSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x40000

                        }
                        19 -> {

                            val tmp = `local$recurrence`

                            `local$recurrence` = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x80000

                        }
                        20 -> {

                            val tmp = `local$status`

                            `local$status` = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, IntSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x100000

                        }
                        21 -> {

                            val tmp = `local$title`

                            `local$title` = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x200000

                        }
                        22 -> {

                            val tmp = `local$transactionId`

                            `local$transactionId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, JsonElementSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x400000

                        }
                        23 -> {

                            val tmp = `local$twoInvoiceId`

                            `local$twoInvoiceId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x800000

                        }
                        24 -> {

                            val tmp = `local$updatedAt`

                            `local$updatedAt` = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, StringSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x1000000

                        }
                        25 -> {

                            val tmp = `local$userId`

                            `local$userId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, IntSerializer, tmp)

                            // This is the final bit, 0x2000000. With every key present, the ORs
                            // add up to the same 67108863 that the sequential path sets at once.
                            decodeMask0 = decodeMask0 or 0x2000000

                        }
                        // DECODE_DONE signals that no keys remain. Any index that the when does
                        // not list throws UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> {

                            break


                        }

                        else -> throw UnknownFieldException(decodeElementIndex)

                    }
                }

            }

            // This pairs with the beginStructure above. It runs only after the loop ends through
            // DECODE_DONE or the sequential reads finish, and an exception thrown inside the when
            // skips it.
            compositeDecoder.endStructure(descriptor)


            // After the mask, the arguments follow index order, with 26 values in all, and the
            // trailing null fills the final parameter. Adding an element means adding a new local,
            // a descriptor entry, a serializer, a when branch, a mask bit and an argument here.
            MelnoVexPurchaseResponseDto(
                decodeMask0, `local$couponId`, `local$createdAt`, `local$currency`, `local$expireDate`, `local$gateway`, `local$gracePeriod`, `local$id`, `local$invoiceItemId`, `local$invoiceType`, `local$meta`, `local$orderNumber`, `local$paidDate`, `local$price`, `local$priceOriginal`, `local$priceUsd`, `local$productId`, `local$projectQuality`, `local$promoCodeId`, `local$receiptUrl`, `local$recurrence`, `local$status`, `local$title`, `local$transactionId`, `local$twoInvoiceId`, `local$updatedAt`, `local$userId`, null
            )
        }

        // run always assigns the built object, so this assertion never throws.
        return `result`!!


    }

    /**
     * Writing each element is left to the type's write$Self, which receives this descriptor. This
     * method only opens and closes the structure around that call.
     */
    override fun serialize(encoder: Encoder, `value`: MelnoVexPurchaseResponseDto) {

        val compositeEncoder = encoder.beginStructure(descriptor)

        MelnoVexPurchaseResponseDto.`write$Self`(self = `value`, output = compositeEncoder, serialDesc = descriptor)
        compositeEncoder.endStructure(descriptor)


    }

}
