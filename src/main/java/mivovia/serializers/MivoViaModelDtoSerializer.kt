// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivovia.serializers

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelCapabilitiesDto
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDefaultValuesDto
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelOptionDto
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelOriginDto
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelTriffDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MivoViaModelDtoSerializer : GeneratedSerializer<MivoViaModelDto> {
    /**
     * Declares thirteen elements, all non-optional, so every key must appear in the input, even
     * where the value may be null. Element i sets bit 1 shl i in seenMask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto",
        generatedSerializer = this as GeneratedSerializer<*>,
        elementsCount = 13
    ).apply {
        // The order of these addElement calls defines indices 0 to 12. The childSerializers
        // entries, the decode branches and the mask bits all use these indices, so reordering one
        // call breaks all three.
        addElement(name = "code", isOptional = false)
        addElement(name = "id", isOptional = false)
        addElement(name = "isDefaultFor", isOptional = false)
        addElement(name = "model", isOptional = false)
        addElement(name = "name", isOptional = false)
        addElement(name = "options", isOptional = false)
        addElement(name = "order", isOptional = false)
        addElement(name = "origins", isOptional = false)
        // possibleAspectRatios, index 8, may hold null in the DTO, but because it is non-optional
        // its key is still required.
        addElement(name = "possibleAspectRatios", isOptional = false)
        addElement(name = "tariffPlans", isOptional = false)
        addElement(name = "isMediaResizingSupported", isOptional = false)
        // defaultValues may decode to null, while capabilities at index 12 must hold a value.
        addElement(name = "defaultValues", isOptional = false)
        addElement(name = "capabilities", isOptional = false)
    }

    /**
     * Entry i is the serializer for element i. The descriptor takes element descriptors from here,
     * so this array and the addElement list must stay aligned.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // List-typed elements take their serializers from .value of the DTO's $childSerializers
        // entries. Indices 2, 5 and 8 are wrapped with nullable, while 7 and 9 are used as they
        // are.
        return arrayOf(
            StringSerializer,
            IntSerializer,
            (MivoViaModelDto.`$childSerializers`[2].value as KSerializer<Any>).nullable,
            StringSerializer,
            StringSerializer,
            (MivoViaModelDto.`$childSerializers`[5].value as KSerializer<Any>).nullable,
            IntSerializer,
            MivoViaModelDto.`$childSerializers`[7].value,
            (MivoViaModelDto.`$childSerializers`[8].value as KSerializer<Any>).nullable,
            MivoViaModelDto.`$childSerializers`[9].value,
            BooleanSerializer,
            DefaultValuesDtoSerializer.nullable,
            CapabilitiesDtoSerializer,
        )
    }

    /**
     * Decodes all thirteen elements into local holders and records each in seenMask. It then
     * builds the DTO, asserting non-null only on the nine elements the constructor needs as
     * values.
     */
    override fun deserialize(decoder: Decoder): MivoViaModelDto {
        val currentDescriptor = this.descriptor
        var elementIndex: Int
        var loopFlag = true
        // One bit per element that was read; every element is required.
        var seenMask = 0
        // This is the same $childSerializers array used in childSerializers, so decoding uses the
        // serializer the descriptor was built from.
        val indices = MivoViaModelDto.`$childSerializers`
        // Every holder starts null. For required values, null after decoding can only mean the key
        // was absent, and the mask check catches that first.
        var code: String? = null
        var id: Int? = null
        var isDefaultFor: List<String>? = null
        var model: String? = null
        var name: String? = null
        var options: List<MivoViaModelOptionDto>? = null
        var order: Int? = null
        var origins: List<MivoViaModelOriginDto>? = null
        var possibleAspectRatios: List<String>? = null
        var tariffPlans: List<MivoViaModelTriffDto>? = null
        var isMediaResizingSupported: Boolean? = null
        var defaultValues: MivoViaModelDefaultValuesDto? = null
        var capabilities: MivoViaModelCapabilitiesDto? = null

        // beginStructure opens the object; everything below runs on the returned composite
        // decoder, and endStructure closes it.
        decoder.beginStructure(currentDescriptor).apply {
            // Sequential formats give every element in order; others report each element's index.
            if (decodeSequentially()) {
                // Sequential mode reads indices 0 to 12 strictly in order, so the statements below
                // must keep the descriptor's order.
                code = decodeStringElement(descriptor = currentDescriptor, index = 0)
                id = decodeIntElement(descriptor = currentDescriptor, index = 1)
                // decodeNullableSerializableElement accepts an explicit null for the list, unlike
                // the plain decodeSerializableElement used for origins and tariffPlans.
                isDefaultFor =
                    decodeNullableSerializableElement(
                        descriptor = currentDescriptor,
                        index = 2,
                        deserializer = indices[2].value as DeserializationStrategy<List<String>>,
                        previousValue = isDefaultFor
                    )
                model = decodeStringElement(descriptor = currentDescriptor, index = 3)
                name = decodeStringElement(descriptor = currentDescriptor, index = 4)
                // options may be null in the DTO and passes to the constructor without an
                // assertion.
                options =
                    decodeNullableSerializableElement(
                        descriptor = currentDescriptor,
                        index = 5,
                        deserializer = indices[5].value as DeserializationStrategy<List<MivoViaModelOptionDto>>,
                        previousValue = options
                    )
                order = decodeIntElement(descriptor = currentDescriptor, index = 6)
                // origins is read as non-null, matching the unwrapped serializer at index 7.
                origins =
                    decodeSerializableElement(
                        descriptor = currentDescriptor,
                        index = 7,
                        deserializer = indices[7].value as DeserializationStrategy<List<MivoViaModelOriginDto>>,
                        previousValue = origins
                    )
                // possibleAspectRatios, index 8, follows the same nullable path as isDefaultFor.
                possibleAspectRatios =
                    decodeNullableSerializableElement(
                        descriptor = currentDescriptor,
                        index = 8,
                        deserializer = indices[8].value as DeserializationStrategy<List<String>>,
                        previousValue = possibleAspectRatios
                    )
                tariffPlans =
                    decodeSerializableElement(
                        descriptor = currentDescriptor,
                        index = 9,
                        deserializer = indices[9].value as DeserializationStrategy<List<MivoViaModelTriffDto>>,
                        previousValue = tariffPlans
                    )
                // Booleans use the primitive decode call, so the value is never null once it is
                // read.
                isMediaResizingSupported =
                    decodeBooleanElement(descriptor = currentDescriptor, index = 10)
                // The nullable decode call handles a null value itself, so
                // DefaultValuesDtoSerializer is passed unwrapped here.
                defaultValues =
                    decodeNullableSerializableElement(
                        descriptor = currentDescriptor,
                        index = 11,
                        deserializer = DefaultValuesDtoSerializer,
                        previousValue = defaultValues
                    )
                // The nested decode runs CapabilitiesDtoSerializer, which applies its own
                // required-field check to fastTrackConfig.
                capabilities =
                    decodeSerializableElement(
                        descriptor = currentDescriptor,
                        index = 12,
                        deserializer = CapabilitiesDtoSerializer,
                        previousValue = capabilities
                    )
                // 0x1fff is 2^13 - 1 = 8191, the thirteen low bits, so every element counts as
                // read.
                seenMask = 0x1fff
            } else {
                // In index-driven mode, keys can arrive in any order, and absent ones leave their
                // bit clear.
                while (loopFlag) {
                    // -1 ends the loop; an index outside 0 to 12 raises UnknownFieldException.
                    elementIndex = this.decodeElementIndex(currentDescriptor)
                    when (elementIndex) {
                        // Each branch reads one element and ORs in 1 shl index; for example, index
                        // 0 gives 0x1.
                        0 -> {
                            code = decodeStringElement(descriptor = currentDescriptor, index = 0)
                            seenMask = seenMask or 0x1
                        }
                        1 -> {
                            id = decodeIntElement(descriptor = currentDescriptor, index = 1)
                            seenMask = seenMask or 0x2
                        }
                        // An explicit null for isDefaultFor still sets bit 0x4, because the
                        // presence of the key is what counts.
                        2 -> {
                            isDefaultFor =
                                decodeNullableSerializableElement(
                                    descriptor = currentDescriptor,
                                    index = 2,
                                    deserializer = indices[2].value as DeserializationStrategy<List<String>>,
                                    previousValue = isDefaultFor
                                )
                            seenMask = seenMask or 0x4
                        }
                        // model, index 3, sets 0x8; strings are read with decodeStringElement,
                        // which yields a non-null value.
                        3 -> {
                            model = decodeStringElement(descriptor = currentDescriptor, index = 3)
                            seenMask = seenMask or 0x8
                        }
                        4 -> {
                            name = decodeStringElement(descriptor = currentDescriptor, index = 4)
                            seenMask = seenMask or 0x10
                        }
                        // Bit 0x20 = 1 shl 5 marks options as read, whether the value was a list
                        // or null.
                        5 -> {
                            options =
                                decodeNullableSerializableElement(
                                    descriptor = currentDescriptor,
                                    index = 5,
                                    deserializer = indices[5].value as DeserializationStrategy<List<MivoViaModelOptionDto>>,
                                    previousValue = options
                                )
                            seenMask = seenMask or 0x20
                        }
                        // Ints are read via decodeIntElement; the bit for order is 0x40 = 64.
                        6 -> {
                            order = decodeIntElement(descriptor = currentDescriptor, index = 6)
                            seenMask = seenMask or 0x40
                        }
                        // previousValue carries the list from an earlier occurrence of the same
                        // key; the bit OR leaves the mask unchanged on repeats.
                        7 -> {
                            origins =
                                decodeSerializableElement(
                                    descriptor = currentDescriptor,
                                    index = 7,
                                    deserializer = indices[7].value as DeserializationStrategy<List<MivoViaModelOriginDto>>,
                                    previousValue = origins
                                )
                            seenMask = seenMask or 0x80
                        }
                        8 -> {
                            possibleAspectRatios =
                                decodeNullableSerializableElement(
                                    descriptor = currentDescriptor,
                                    index = 8,
                                    deserializer = indices[8].value as DeserializationStrategy<List<String>>,
                                    previousValue = possibleAspectRatios
                                )
                            seenMask = seenMask or 0x100
                        }
                        // Index 9 sets 0x200 = 512; like origins, tariffPlans is read through the
                        // non-null path.
                        9 -> {
                            tariffPlans =
                                decodeSerializableElement(
                                    descriptor = currentDescriptor,
                                    index = 9,
                                    deserializer = indices[9].value as DeserializationStrategy<List<MivoViaModelTriffDto>>,
                                    previousValue = tariffPlans
                                )
                            seenMask = seenMask or 0x200
                        }
                        10 -> {
                            isMediaResizingSupported =
                                decodeBooleanElement(descriptor = currentDescriptor, index = 10)
                            seenMask = seenMask or 0x400
                        }
                        // Bit 0x800 = 2048 marks defaultValues, which may end up null yet still
                        // counts as present.
                        11 -> {
                            defaultValues =
                                decodeNullableSerializableElement(
                                    descriptor = currentDescriptor,
                                    index = 11,
                                    deserializer = DefaultValuesDtoSerializer,
                                    previousValue = defaultValues
                                )
                            seenMask = seenMask or 0x800
                        }
                        // Highest element: 1 shl 12 = 0x1000 = 4096, the top bit of 0x1fff.
                        12 -> {
                            capabilities =
                                decodeSerializableElement(
                                    descriptor = currentDescriptor,
                                    index = 12,
                                    deserializer = CapabilitiesDtoSerializer,
                                    previousValue = capabilities
                                )
                            seenMask = seenMask or 0x1000
                        }
                        -1 -> loopFlag = false
                        else -> throw UnknownFieldException(elementIndex)
                    }
                }
            }

            // Closes the structure after either mode, before the mask check and construction.
            endStructure(descriptor = currentDescriptor)
        }

        // Worked case: an input without name leaves bit 0x10 clear, for example seenMask 0x1fef.
        // 0x1fef and 0x1fff is not 0x1fff, so decoding fails here.
        if ((seenMask and 0x1fff) != 0x1fff) {
            // Throws MissingFieldException naming the elements whose bits are missing from
            // seenMask.
            throwMissingFieldException(seenMask, 0x1fff, currentDescriptor)
        }

        // !! is applied only to non-nullable constructor parameters; after the mask check, each of
        // those holders has been assigned.
        return MivoViaModelDto(
            code = code!!,
            id = id!!,
            isDefaultFor = isDefaultFor,
            model = model!!,
            name = name!!,
            options = options,
            order = order!!,
            origins = origins!!,
            possibleAspectRatios = possibleAspectRatios,
            tariffPlans = tariffPlans!!,
            isMediaResizingSupported = isMediaResizingSupported!!,
            defaultValues = defaultValues,
            capabilities = capabilities!!,
        )
    }

    /**
     * Opens the structure, lets MivoViaModelDto.write$Self emit the elements through the returned
     * encoder, then closes the structure.
     */
    override fun serialize(encoder: Encoder, value: MivoViaModelDto) {
        val currentDescriptor = this.descriptor
        encoder.beginStructure(currentDescriptor).apply {
            MivoViaModelDto
                .`write$Self`(
                    value,
                    this,
                    descriptor
                )
            endStructure(currentDescriptor)
        }
    }
}
