package redwood

import app.timeline.LutData
import app.timeline.TimedItem

// The edits the Redwood editor's tool pages make under their own names (FilterFragment,
// AdjustFragment): each goes through the timeline manager as one step of the history.

/** The filter page's filter (a LUT at an intensity) of a video or picture; null removes it. */
fun RedwoodTimelineManager.setVideoFilter(id: Int, filter: LutData?) = setFilter(id, filter)

/** The timeline's item [id] (the adjust page picks by its kind which items it changes). */
fun RedwoodTimelineManager.findClipById(id: Int): TimedItem? = findItem(id)

/** The timeline, changed in place by a page, is taken as an edit: laid out, a history step, listeners told. */
fun RedwoodTimelineManager.notifyObservers() {
    update(timeline)
    notifyChanged()
}
