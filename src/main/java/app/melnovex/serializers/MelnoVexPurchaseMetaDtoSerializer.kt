/*
 * Converts MelnoVexPurchaseMetaDto to and from a structure with three elements: credits, which is
 * nested through MelnoVexPurchaseCreditsDtoSerializer, and imageCount and videoCount, which are
 * nullable Ints. The descriptor fixes the index of each element, and childSerializers lists the
 * matching serializers in that same order. deserialize fills one local per index and records the
 * keys it read in a bit mask that is passed to the constructor. Encoding goes through the type's
 * own write$Self. The file-level suppression lets the code reach declarations that the language
 * would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.melnovex.serializers

import com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseCreditsDto
import com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseMetaDto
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

/**
 * Serializer for [MelnoVexPurchaseMetaDto] class
 */
object MelnoVexPurchaseMetaDtoSerializer :
    GeneratedSerializer<MelnoVexPurchaseMetaDto> {
    /**
     * The indices are credits 0, imageCount 1 and videoCount 2, and they must match
     * childSerializers, the indices and mask bits in deserialize, and the order of the constructor
     * arguments. Changing any one of these alone shifts values into the wrong fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseMetaDto", this, 3).apply {

        addElement("credits", false)

        addElement("imageCount", false)

        addElement("videoCount", false)

    }

    override fun childSerializers(): Array<KSerializer<*>> {

        return arrayOf(
        MelnoVexPurchaseCreditsDtoSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable
        )

    }

    override fun deserialize(decoder: Decoder): MelnoVexPurchaseMetaDto {

        var `result`: MelnoVexPurchaseMetaDto? = null


        `result` = run {


            var decodeMask0 = 0



            var `local$credits`: MelnoVexPurchaseCreditsDto? = null

            var `local$imageCount`: Int? = null

            var `local$videoCount`: Int? = null


            val compositeDecoder = decoder.beginStructure(descriptor)

            // A sequential decoder supplies every element in index order, so all three bits are
            // set at once (7 is 0b111).
            if (compositeDecoder.decodeSequentially()) {

                decodeMask0 = 7
                `local$credits` = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, MelnoVexPurchaseCreditsDtoSerializer)
                `local$imageCount` = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer)
                `local$videoCount` = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer)

            } else {

                while (true) {

                    val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                    when(decodeElementIndex){
                        0 -> {

                            val tmp = `local$credits`

                            // The value from an earlier credits key is passed in as previousValue,
                            // so a repeated key reaches the decoder together with what was already
                            // read.
                            `local$credits` = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, MelnoVexPurchaseCreditsDtoSerializer, tmp)

                            // A bit marks that the key appeared, even when its value was null. A
                            // missing key leaves its bit clear, so input that holds only
                            // imageCount ends with mask 0x2.
                            decodeMask0 = decodeMask0 or 0x1

                        }
                        1 -> {

                            val tmp = `local$imageCount`

                            `local$imageCount` = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x2

                        }
                        2 -> {

                            val tmp = `local$videoCount`

                            `local$videoCount` = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, tmp)

                            decodeMask0 = decodeMask0 or 0x4

                        }
                        CompositeDecoder.DECODE_DONE -> {

                            break


                        }

                        else -> throw UnknownFieldException(decodeElementIndex)

                    }
                }

            }

            compositeDecoder.endStructure(descriptor)


            // The mask comes first, and the trailing null fills the last parameter.
            MelnoVexPurchaseMetaDto(
                decodeMask0, `local$credits`, `local$imageCount`, `local$videoCount`, null
            )
        }

        // run always yields the built object, so this assertion never throws.
        return `result`!!


    }

    override fun serialize(encoder: Encoder, `value`: MelnoVexPurchaseMetaDto) {

        val compositeEncoder = encoder.beginStructure(descriptor)

        MelnoVexPurchaseMetaDto.`write$Self`(self = `value`, output = compositeEncoder, serialDesc = descriptor)
        compositeEncoder.endStructure(descriptor)


    }

}
