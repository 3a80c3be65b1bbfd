/*
 * Builds the item list for a lazy row and registers it with the scope, together with per-item key
 * and content-type lambdas and a ReferenceItemContent that draws each index. With music set,
 * images, videos and title are combined and then passed to L0 with selectors built from each media
 * type's lowest order. Otherwise videos, images and title are combined and used as they are. The
 * ReferenceItemContent receives header as its selected id, and itemContent, footer and groupByType
 * as its three callbacks, in that order.
 */
package app.ai.reference

import com.lanrovo.core.model.obmelio.ReferenceMedia
import java.util.LinkedHashMap
import lambdas.x_2

class ReferenceLazyRowContent(
  @JvmField val music: Boolean,
  @JvmField val images: List<ReferenceMedia>,
  @JvmField val videos: List<ReferenceMedia>,
  @JvmField val title: List<ReferenceMedia>,
  @JvmField val spacing: Float,
  @JvmField val header: String?,
  @JvmField val itemContent: uj0.c_2<*, *>,
  @JvmField val footer: uj0.a_2<*>,
  @JvmField val groupByType: uj0.c_2<*, *>
) : uj0.c_2<k0.i_2, fj0.f0_2> {
  override fun invoke(scope: k0.i_2): fj0.f0_2 {
    val itemSequence: List<ReferenceMedia>
    if (music) {
      val combined = gj0.n_2.C0(gj0.n_2.C0(images, videos), title)
      // Group the media by their concrete type.
      val groups = LinkedHashMap<Any?, Any?>()
      val size = combined.size
      var i = 0
      while (i < size) {
        val item = combined[i]
        i++
        val type = (item as ReferenceMedia)::class
        // LinkedHashMap keeps types in the order they are first seen, and a group is created only
        // when its first item arrives.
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
        if (!iterator.hasNext()) {
          throw NoSuchElementException()
        }
        // This is a running minimum: orders 5, 2 and 7 for one type leave 2.
        var order = (iterator.next() as ReferenceMedia).order
        while (iterator.hasNext()) {
          val next = (iterator.next() as ReferenceMedia).order
          if (order > next) {
            order = next
          }
        }
        minOrders[key] = order
      }
      // minOrders reaches the ordering only through jv.d_2(19, ...); x_2(12) is the second
      // selector.
      val selectors = arrayOf<uj0.c_2<*, *>>(jv.d_2(19, minOrders), x_2(12))
      itemSequence = gj0.n_2.L0(combined, cn.d_2(1, selectors))
    } else {
      // Videos come before images here, the opposite of the music branch.
      itemSequence = gj0.n_2.C0(gj0.n_2.C0(videos, images), title)
    }
    val keyFactory = x_2(11)
    val size = itemSequence.size
    val key = a60.g_2(keyFactory, 12, itemSequence)
    val contentType = a60.h_2(itemSequence, 28)
    val content = ReferenceItemContent(itemSequence, spacing, header, itemContent, footer, groupByType)
    // size and key both come from itemSequence, the same list ReferenceItemContent indexes, which
    // keeps every index in range.
    scope.r(size, key, contentType, c2.e_2(content, true, 802480018))
    return fj0.f0_2.a
  }
}
