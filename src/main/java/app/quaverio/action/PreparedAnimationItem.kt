/*
 * Built by prepareItems from a Ready result, together with the item's duration.
 */
package app.quaverio.action

import com.lanrovo.core.model.obmelio.AnimationData

data class PreparedAnimationItem(
  val timelineItemId: Int,
  val animationData: AnimationData,
  val itemDurationUs: Long
)
