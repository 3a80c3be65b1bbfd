/*
 * Converts AIImageModelDto, the largest of these structures, with fourteen elements. The first
 * eleven are marked required and the last three optional. Scalars use the built-in serializers,
 * the list elements use serializers from the DTO's $childSerializers array, and nested objects go
 * through AIImageModelCapabilitiesDtoSerializer and AIImageModelDefaultValuesDtoSerializer.
 * deserialize accumulates values in locals and sets one mask bit per position it reads, then
 * passes mask and values to the DTO constructor. serialize brackets the DTO's own element writer
 * between beginStructure and endStructure.
 */
package ai.dto

import com.lanrovo.core.network.obmelio.model.AIImageModelCapabilitiesDto
import com.lanrovo.core.network.obmelio.model.AIImageModelDefaultValuesDto
import com.lanrovo.core.network.obmelio.model.AIImageModelDto
import com.lanrovo.core.network.obmelio.model.AIImageModelOptionDto
import kotlinx.serialization.DeserializationStrategy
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

public object AIImageModelDtoSerializer : GeneratedSerializer<AIImageModelDto> {
    /**
     * Element order fixes both the decode positions and the mask bits, from id = bit 0 (0x1) to
     * defaultValues = bit 13 (0x2000). Inserting or reordering an entry would shift every later
     * position in childSerializers and deserialize too.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lanrovo.core.network.obmelio.model.AIImageModelDto",
                    this, 14).apply {
                addElement("id",false)
                addElement("code",false)
                addElement("cost",false)
                addElement("isActive",false)
                addElement("name",false)
                addElement("order",false)
                addElement("possibleAspectRatios",false)
                addElement("referenceImagesCount",false)
                addElement("supportsSizing",false)
                addElement("isDefaultFor",false)
                addElement("tariffPlans",false)
                addElement("capabilities",true)
                addElement("options",true)
                addElement("defaultValues",true)
            }

    /**
     * Kept in descriptor order. id and code are plain Int and String. tariffPlans at position 10
     * is the only list used without .nullable. Lists at 6, 9 and 12 are cast to KSerializer<Any>
     * so they can be wrapped as nullable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Int.serializer(), String.serializer(), Int.serializer().nullable, Boolean.serializer().nullable,
                String.serializer().nullable, Int.serializer().nullable,
                (AIImageModelDto.`$childSerializers`[6].value as KSerializer<Any>).nullable, Int.serializer().nullable,
                Boolean.serializer().nullable, (AIImageModelDto.`$childSerializers`[9].value as KSerializer<Any>).nullable,
                AIImageModelDto.`$childSerializers`[10].value, AIImageModelCapabilitiesDtoSerializer.nullable,
                (AIImageModelDto.`$childSerializers`[12].value as KSerializer<Any>).nullable,
                AIImageModelDefaultValuesDtoSerializer.nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AIImageModelDto {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Read once and indexed at 6, 9, 10 and 12. Each entry's serializer is obtained through
        // .value.
        val childSerializers = AIImageModelDto.`$childSerializers`
        // These starting values reach the constructor only when the key was absent, and in that
        // case the matching mask bit stays clear.
        var id: Int = 0
        var code: String = ""
        var cost: Int? = null
        var isActive: Boolean? = null
        var name: String? = null
        var order: Int? = null
        var possibleAspectRatios: List<String>? = null
        var referenceImagesCount: Int? = null
        var supportsSizing: Boolean? = null
        var isDefaultFor: List<String>? = null
        // tariffPlans starts as an empty list because its type is non-nullable.
        var tariffPlans: List<String> = listOf()
        var capabilities: AIImageModelCapabilitiesDto? = null
        var options: List<AIImageModelOptionDto>? = null
        var defaultValues: AIImageModelDefaultValuesDto? = null
        // bit set of the element positions decoded so far
        var index = 0
        // Sequential decoding reads all fourteen elements in order. id and code use the primitive
        // element readers because they are non-nullable. The mask is 0x3FFF, the low fourteen bits
        // all set.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0)
            code = compositeDecoder.decodeStringElement(descriptor, 1)
            cost =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            isActive =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(),
                        null)
            name =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(),
                        null)
            order =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), null)
            possibleAspectRatios =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
                        childSerializers[6].value as DeserializationStrategy<List<String>?>, null)
            referenceImagesCount =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), null)
            supportsSizing =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(),
                        null)
            isDefaultFor =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
                        childSerializers[9].value as DeserializationStrategy<List<String>?>, null)
            // Read with decodeSerializableElement and the list serializer without a nullable
            // wrapper, unlike the other lists.
            tariffPlans =
                compositeDecoder.decodeSerializableElement(descriptor, 10,
                        childSerializers[10].value as DeserializationStrategy<List<String>>, null)
            // Hands the nested object to AIImageModelCapabilitiesDtoSerializer, which in turn
            // nests AIImageFastTrackConfigDtoSerializer for its own config.
            capabilities =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 11,
                        AIImageModelCapabilitiesDtoSerializer, null)
            // Position 12 is a list of AIImageModelOptionDto, decoded by whatever serializer
            // $childSerializers holds for that entry.
            options =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
                        childSerializers[12].value as DeserializationStrategy<List<AIImageModelOptionDto>?>, null)
            defaultValues =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 13, AIImageModelDefaultValuesDtoSerializer, null)
            index = 0x3FFF
        } else {
            var decodeElementIndex: Int
            var flag: Boolean = true
            while (flag) {
                decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                // Each position ORs in 1 shl position. Example: input holding id, code and
                // tariffPlans only gives 0x1 | 0x2 | 0x400 = 0x403, and every other local keeps
                // its starting value.
                when (decodeElementIndex) {
                    -1 -> flag = false
                    0 -> {
                        // A repeated id key overwrites the earlier value. The mask bit is simply
                        // set again.
                        id = compositeDecoder.decodeIntElement(descriptor, 0)
                        index = index.or(1)
                    }
                    1 -> {
                        code = compositeDecoder.decodeStringElement(descriptor, 1)
                        index = index.or(2)
                    }
                    2 -> {
                        cost =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                                    Int.serializer(), cost)
                        index = index.or(4)
                    }
                    3 -> {
                        isActive =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                                    Boolean.serializer(), isActive)
                        index = index.or(8)
                    }
                    4 -> {
                        name =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
                                    String.serializer(), name)
                        index = index.or(0x10)
                    }
                    5 -> {
                        order =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
                                    Int.serializer(), order)
                        index = index.or(0x20)
                    }
                    6 -> {
                        possibleAspectRatios =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
                                    childSerializers[6].value as DeserializationStrategy<List<String>?>, possibleAspectRatios)
                        index = index.or(0x40)
                    }
                    7 -> {
                        referenceImagesCount =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
                                    Int.serializer(), referenceImagesCount)
                        index = index.or(0x80)
                    }
                    8 -> {
                        supportsSizing =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 8,
                                    Boolean.serializer(), supportsSizing)
                        index = index.or(0x100)
                    }
                    9 -> {
                        isDefaultFor =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
                                    childSerializers[9].value as DeserializationStrategy<List<String>?>, isDefaultFor)
                        index = index.or(0x200)
                    }
                    10 -> {
                        tariffPlans =
                            compositeDecoder.decodeSerializableElement(descriptor, 10,
                                    childSerializers[10].value as DeserializationStrategy<List<String>>, tariffPlans)
                        index = index.or(0x400)
                    }
                    11 -> {
                        capabilities =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 11,
                                    AIImageModelCapabilitiesDtoSerializer, capabilities)
                        index = index.or(0x800)
                    }
                    12 -> {
                        options =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
                                    childSerializers[12].value as DeserializationStrategy<List<AIImageModelOptionDto>?>, options)
                        index = index.or(0x1000)
                    }
                    13 -> {
                        defaultValues =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 13,
                                AIImageModelDefaultValuesDtoSerializer, defaultValues)
                        // defaultValues is the last position, 13, so its bit is 0x2000.
                        index = index.or(0x2000)
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Closes the structure only after -1 has been seen, leaving the decoder past the object.
        compositeDecoder.endStructure(descriptor)

        // After the mask, the values follow descriptor order exactly. The final null fills the
        // constructor's last parameter.
        return AIImageModelDto(index, id, code, cost, isActive, name,
            order, possibleAspectRatios, referenceImagesCount, supportsSizing, isDefaultFor, tariffPlans, capabilities,
            options, defaultValues, null)
    }

    override fun serialize(encoder: Encoder, value: AIImageModelDto): Unit {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // write$Self$network_release receives the same descriptor, so the element positions it
        // writes line up with those deserialize reads.
        AIImageModelDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
