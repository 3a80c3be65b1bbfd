// Written out like the plugin-generated serializer, which relies on kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanrovo.feature.quaverio.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes AiProject as a structure with one element, projectId, which is a Long at index 0.
 */
object AiProjectSerializer :
    GeneratedSerializer<QuaveRioMode.AnimateEditorImage.ImageSource.AiProject> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            "com.lanrovo.feature.quaverio.model.QuaveRioMode.AnimateEditorImage.ImageSource.AiProject",
            this,
            1
        ) {
            init {
                // Passing false marks projectId as required; index 0 is what decodeElementIndex
                // returns for it.
                addElement("projectId", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): QuaveRioMode.AnimateEditorImage.ImageSource.AiProject {
        val descriptor: SerialDescriptor = AiProjectSerializer.descriptor
        val inputClass = decoder.beginStructure(descriptor)
        var index: Int
        // Starts at 1 because a sequential decoder always supplies the single element. The
        // map-style branch below clears it and sets bit 0 only if projectId is read.
        var bitMask0 = 1
        var projectId = 0L
        // A sequential decoder gives elements in declared order without decodeElementIndex, so
        // element 0 is read directly.
        if (inputClass.decodeSequentially()) {
            projectId = inputClass.decodeLongElement(descriptor, 0)
        } else {
            bitMask0 = 0
            // Elements are handled by index until DECODE_DONE. Any index other than 0 aborts with
            // UnknownFieldException.
            loop@ while (true) {
                index = inputClass.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        projectId = inputClass.decodeLongElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        inputClass.endStructure(descriptor)
        // Bit 0 of the mask tells the constructor whether projectId was read. For input with no
        // projectId, the mask is 0 and projectId stays 0L; the last argument is always null here.
        return QuaveRioMode.AnimateEditorImage.ImageSource.AiProject(bitMask0, projectId, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: QuaveRioMode.AnimateEditorImage.ImageSource.AiProject
    ) {
        val descriptor: SerialDescriptor = AiProjectSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // write$Self does the element writes between beginStructure and endStructure. The format
        // opens the structure in the first call and closes it in the second.
        QuaveRioMode.AnimateEditorImage.ImageSource.AiProject.`write$Self`(
            value,
            output,
            descriptor
        )
        output.endStructure(descriptor)
    }
}
