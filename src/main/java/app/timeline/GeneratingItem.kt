/*
 * Wraps a PendingData as a MediaUtilsKt and exposes it as defaultStyle; MainTrackItem.isRenderable
 * treats an AI status of this type as in progress.
 */
package app.timeline

import app.media.ui2.MediaUtilsKt
import app.collections2.PendingData
import com.lanrovo.jalvomex.R

public data class GeneratingItem(public val pendingData: PendingData) : MediaUtilsKt() {
  override val defaultStyle: PendingData
    get() = pendingData
  /**
   * These two getters return resource ids: a string id here and a drawable id in maxCount.
   */
  override val minCount: Int?
    get() = R.string.generating_with_percent
  override val maxCount: Int?
    get() = R.drawable.ic_media

  override fun toString(): String {
    return "Generating(pendingData=$pendingData)"
  }
}
