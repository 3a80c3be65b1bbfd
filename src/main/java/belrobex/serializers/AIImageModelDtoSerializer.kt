/*
 * Converts AIImageModelDto to and from any kotlinx.serialization format, using an eleven-element
 * descriptor whose element order fixes the indexes 0 to 10. childSerializers and deserialize both
 * depend on those indexes, so all three must stay aligned. deserialize opens a structure and fills
 * local variables, either in one fixed pass or by looping over the indexes the decoder reports. It
 * records each field it reads as a bit, closes the structure, and passes the bits and values to
 * the AIImageModelDto constructor. The list serializers at indexes 6, 9 and 10 come from
 * AIImageModelDto's own $childSerializers table.
 */
package belrobex.serializers

import com.lanrovo.core.network.obmelio.model.AIImageModelDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Implements GeneratedSerializer, so a format can ask childSerializers for the serializer of each
 * element; one shared instance sits in the companion.
 */
class AIImageModelDtoSerializer : GeneratedSerializer<AIImageModelDto> {
    /**
     * All eleven elements are added with isOptional false, and their order sets the indexes used
     * below; inserting or reordering one means changing childSerializers and every decode call
     * too.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.obmelio.model.AIImageModelDto", this, 11).apply {
            addElement("id", false)
            addElement("code", false)
            addElement("cost", false)
            addElement("isActive", false)
            addElement("name", false)
            addElement("order", false)
            addElement("possibleAspectRatios", false)
            addElement("referenceImagesCount", false)
            addElement("supportsSizing", false)
            addElement("isDefaultFor", false)
            addElement("tariffPlans", false)
        }

    /**
     * Returns one serializer per element in index order; the nullable wrappers match the elements
     * decoded as nullable, while id, code and tariffPlans stay unwrapped.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries are read through .value, and the casts are not checked for element type at
        // runtime, so entry 6 and entry 9 must really handle List<String?>.
        val cached = AIImageModelDto.`$childSerializers`
        return arrayOf(
            IntSerializer,
            StringSerializer,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            (cached[6].value as KSerializer<Any>).nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            (cached[9].value as KSerializer<Any>).nullable,
            cached[10].value
        )
    }

    /**
     * Reads the fields into locals, tracks which were seen, and builds the object only after the
     * structure is closed.
     */
    override fun deserialize(decoder: Decoder): AIImageModelDto {
        val dec = decoder.beginStructure(descriptor)
        val cached = AIImageModelDto.`$childSerializers`
        // bit mask of the fields that were read
        var index = 0
        // A field the input never supplies reaches the constructor as 0 for id and null for the
        // rest; only the mask tells them apart from values that were read.
        var id = 0
        var code: String? = null
        var cost: Int? = null
        var isActive: Boolean? = null
        var name: String? = null
        var order: Int? = null
        var possibleAspectRatios: List<String?>? = null
        var referenceImagesCount: Int? = null
        var supportsSizing: Boolean? = null
        var isDefaultFor: List<String?>? = null
        var tariffPlans: List<Long>? = null
        // In sequential mode the decoder guarantees every element arrives in descriptor order, so
        // each one is read by its fixed index without asking for the next index.
        if (dec.decodeSequentially()) {
            id = dec.decodeIntElement(descriptor, 0)
            code = dec.decodeStringElement(descriptor, 1)
            // The current local is passed as the previous value; on this path it is still null,
            // because each field is read only once.
            cost = dec.decodeNullableSerializableElement(descriptor, 2, IntSerializer, cost)
            isActive = dec.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, isActive)
            name = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, name)
            order = dec.decodeNullableSerializableElement(descriptor, 5, IntSerializer, order)
            possibleAspectRatios =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    6, cached[6].value as DeserializationStrategy<List<String?>>, possibleAspectRatios
                )
            referenceImagesCount = dec.decodeNullableSerializableElement(descriptor, 7, IntSerializer, referenceImagesCount)
            supportsSizing = dec.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, supportsSizing)
            isDefaultFor = dec.decodeNullableSerializableElement(
                descriptor, 9, cached[9].value as DeserializationStrategy<List<String?>>, isDefaultFor
            )
            // tariffPlans uses the non-nullable decode, matching the unwrapped entry 10 in
            // childSerializers.
            tariffPlans = dec.decodeSerializableElement(
                descriptor, 10, cached[10].value as DeserializationStrategy<List<Long>>, tariffPlans
            )
            // 2047 is 2^11 − 1, the eleven low bits all set, marking every field as read.
            index = 2047
        } else {
            var done = false
            while (!done) {
                // Each index sets bit 1 << index; input with only id and tariffPlans ends with
                // mask 1 or 1024 = 1025. A repeated key overwrites the local and sets the same bit
                // again, with the earlier value passed on as the previous value. Any index outside
                // 0..10 throws UnknownFieldException.
                when (val element = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        id = dec.decodeIntElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        code = dec.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        cost = dec.decodeNullableSerializableElement(descriptor, 2, IntSerializer, cost)
                        index = index or 4
                    }
                    3 -> {
                        isActive = dec.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, isActive)
                        index = index or 8
                    }
                    4 -> {
                        name = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, name)
                        index = index or 16
                    }
                    5 -> {
                        order = dec.decodeNullableSerializableElement(descriptor, 5, IntSerializer, order)
                        index = index or 32
                    }
                    6 -> {
                        possibleAspectRatios =
                            dec.decodeNullableSerializableElement(
                                descriptor, 6, cached[6].value as DeserializationStrategy<List<String?>>,
                                possibleAspectRatios
                            )
                        index = index or 64
                    }
                    7 -> {
                        referenceImagesCount =
                            dec.decodeNullableSerializableElement(descriptor, 7, IntSerializer, referenceImagesCount)
                        index = index or 128
                    }
                    8 -> {
                        supportsSizing =
                            dec.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, supportsSizing)
                        index = index or 256
                    }
                    9 -> {
                        isDefaultFor =
                            dec.decodeNullableSerializableElement(descriptor, 9, cached[9].value as DeserializationStrategy<List<String?>>, isDefaultFor)
                        index = index or 512
                    }
                    10 -> {
                        tariffPlans =
                            dec.decodeSerializableElement(descriptor, 10, cached[10].value as DeserializationStrategy<List<Long>>, tariffPlans)
                        index = index or 1024
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        // Both branches reach this call, so a decode that succeeds always pairs beginStructure
        // with endStructure before the object is built.
        dec.endStructure(descriptor)
        // The mask comes first, then the eleven values in descriptor order, then null as the final
        // argument.
        return AIImageModelDto(index, id, code, cost, isActive, name, order, possibleAspectRatios, referenceImagesCount, supportsSizing, isDefaultFor, tariffPlans, null)
    }

    /**
     * Delegates the field writes to AIImageModelDto's write$Self$network_release, bracketed by
     * beginStructure and endStructure, so no per-field encoding lives here.
     */
    override fun serialize(encoder: Encoder, value: AIImageModelDto) {
        val enc = encoder.beginStructure(descriptor)
        AIImageModelDto.`write$Self$network_release`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    companion object {
        /**
         * The class holds no mutable state, only its descriptor, so this one object can serve
         * every call.
         */
        val INSTANCE: AIImageModelDtoSerializer = AIImageModelDtoSerializer()
    }

}
