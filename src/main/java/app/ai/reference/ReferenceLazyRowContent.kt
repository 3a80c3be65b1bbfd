package app.ai.reference

import com.lanrovo.core.model.obmelio.ReferenceMedia
import java.util.LinkedHashMap
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.internal.composableLambdaInstance

class ReferenceLazyRowContent(
  @JvmField val music: Boolean,
  @JvmField val images: List<ReferenceMedia>,
  @JvmField val videos: List<ReferenceMedia>,
  @JvmField val title: List<ReferenceMedia>,
  @JvmField val spacing: Float,
  @JvmField val header: String?,
  @JvmField val itemContent: Function1<*, *>,
  @JvmField val footer: Function0<*>,
  @JvmField val groupByType: Function1<*, *>
) : Function1<k0.i_2, Unit> {
  override fun invoke(scope: k0.i_2): Unit {
    val itemSequence: List<ReferenceMedia>
    if (music) {
      val combined = (images + videos) + title
      // Group the media by their concrete type.
      val groups = LinkedHashMap<Any?, Any?>()
      val size = combined.size
      var i = 0
      while (i < size) {
        val item = combined[i]
        i++
        val type = (item as ReferenceMedia)::class
        var group = groups[type]
        if (group == null) {
          group = ArrayList<Any?>()
          groups[type] = group
        }
        (group as MutableList<Any?>).add(item)
      }
      // Lowest order found within each type.
      val minOrders = LinkedHashMap<Any?, Any?>(gj0.y_2.x(groups.size))
      for ((key, value) in groups) {
        val iterator = (value as Iterable<*>).iterator()
        // A group is created only when an item is added to it, so no group here is empty.
        if (!iterator.hasNext()) {
          throw NoSuchElementException()
        }
        var order = (iterator.next() as ReferenceMedia).order
        while (iterator.hasNext()) {
          val next = (iterator.next() as ReferenceMedia).order
          if (order > next) {
            order = next
          }
        }
        // For example, images with orders 3 and 5 and one video with order 1 give 3 for images and
        // 1 for videos.
        minOrders[key] = order
      }
      // The first selector reads minOrders, so each type is ranked by its lowest order.
      val selectors = arrayOf<Function1<*, *>>(jv.d_2(19, minOrders), BoxWithConstraintsScope(12))
      itemSequence = combined.sortedWith(cn.d_2(1, selectors))
    } else {
      // Without music the order is fixed: videos, then images, then title, each keeping its list
      // order.
      itemSequence = (videos + images) + title
    }
    val keyFactory = BoxWithConstraintsScope(11)
    val size = itemSequence.size
    // The count, keys, content types and item content are all derived from the same itemSequence,
    // so indices line up.
    val key = a60.g_2(keyFactory, 12, itemSequence)
    val contentType = a60.h_2(itemSequence, 28)
    val content = ReferenceItemContent(itemSequence, spacing, header, itemContent, footer, groupByType)
    scope.r(size, key, contentType, composableLambdaInstance(802480018, true, content))
    return Unit
  }
}
