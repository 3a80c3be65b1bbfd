/*
 * Serializes and deserializes MyFilesWebViewRoute as a one-element structure holding a
 * MyFilesType, using the element serializer from the route's $childSerializers array. deserialize
 * fills a presence flag and the value, then hands both to the route's constructor. serialize
 * delegates to the route's own write method.
 */
package app.torvoto

import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType
import com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MyFilesWebViewRouteSerializer : GeneratedSerializer<MyFilesWebViewRoute> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute",
            this,
            1
        )
        serialDescriptor.addElement("myFilesType", false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        // Element 0's serializer is taken through .value from the route's $childSerializers array,
        // and its position must match descriptor index 0.
        return arrayOf(MyFilesWebViewRoute.`$childSerializers`[0].value)
    }

    override fun deserialize(decoder: Decoder): MyFilesWebViewRoute {
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = MyFilesWebViewRoute.`$childSerializers`
        // Bitmask of the elements read so far
        var myFilesType_index0 = 1
        var myFilesType_serial0: Any?
        if (beginStructure.decodeSequentially()) {
            myFilesType_serial0 = beginStructure.decodeSerializableElement(descriptor, 0, childSerializers[0].value, null)
        } else {
            var reading = true
            myFilesType_index0 = 0
            myFilesType_serial0 = null
            while (reading) {
                // -1 ends the loop, index 0 is the only known element, and any other index throws
                // UnknownFieldException.
                val index = beginStructure.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index == 0) {
                        myFilesType_serial0 = beginStructure.decodeSerializableElement(descriptor, 0, childSerializers[0].value, myFilesType_serial0)
                        myFilesType_index0 = 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                } else {
                    reading = false
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // If the element never arrived, null is passed with flag 0.
        return MyFilesWebViewRoute(myFilesType_index0, myFilesType_serial0 as MyFilesType?, null)
    }

    override fun serialize(encoder: Encoder, value: MyFilesWebViewRoute) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        MyFilesWebViewRoute.`write$Self$shared_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }


}
