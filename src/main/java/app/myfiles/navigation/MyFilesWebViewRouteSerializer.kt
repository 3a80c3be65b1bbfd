/*
 * Reads and writes MyFilesWebViewRoute with kotlinx.serialization as a structure with one required
 * element, myFilesType. Deserialization decodes that element with the route's own child
 * serializer, either in one sequential pass or by looping over element indexes. It records in a
 * bit mask whether the element was seen and passes that mask to the route's constructor along with
 * the value. Serialization hands the whole write to the route's own write method, between opening
 * and closing the structure.
 */
package app.myfiles.navigation

import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType
import com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MyFilesWebViewRouteSerializer : GeneratedSerializer<MyFilesWebViewRoute> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute",
              this,
              1,
          )
          .also { it.addElement("myFilesType", isOptional = false) }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Takes the first serializer held in the route's shared array, so encoding and decoding use
    // the same one for myFilesType.
    return arrayOf(MyFilesWebViewRoute.`$childSerializers`[0].value as KSerializer<*>)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): MyFilesWebViewRoute {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val localChildSerializers = MyFilesWebViewRoute.`$childSerializers`
    // Bit mask of the elements that were read, passed on to the route's constructor.
    var seen = 1
    var f: MyFilesType?
    if (composite.decodeSequentially()) {
      // In sequential mode the format supplies every element in order, so the mask stays 1 without
      // reading any indexes.
      f =
          composite.decodeSerializableElement(
              descriptor,
              0,
              localChildSerializers[0].value as DeserializationStrategy<MyFilesType?>,
              null,
          )
    } else {
      var more = true
      // Index mode starts with nothing seen; if the input lacks myFilesType, the mask stays 0 and
      // f stays null when the constructor is called.
      seen = 0
      f = null
      while (more) {
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          0 ->
              {
                f =
                    composite.decodeSerializableElement(
                        descriptor,
                        0,
                        localChildSerializers[0].value as DeserializationStrategy<MyFilesType?>,
                        f,
                    )
                seen = 1
              }
          // DECODE_DONE ends the loop; any index other than 0 throws UnknownFieldException.
          CompositeDecoder.DECODE_DONE -> more = false
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Closes the structure opened above; it must run after all elements have been read.
    composite.endStructure(descriptor)
    return MyFilesWebViewRoute(seen, f, null)
  }

  override fun serialize(encoder: Encoder, value: MyFilesWebViewRoute) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    MyFilesWebViewRoute.`write$Self$shared_release`(value, composite, desc)
    composite.endStructure(desc)
  }
}
