package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * The list keeps its rows' views while their items stay the same: with [dedupeThreshold] 0 no
 * change animation runs for a row whose item is only updated (its picked mark).
 */
fun RecyclerView.attachTo(dedupeThreshold: Int) {
    if (dedupeThreshold == 0) (itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.supportsChangeAnimations = false
}
