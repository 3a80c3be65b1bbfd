package app.network2

/**
 * Where the Redwood editor was opened from (its EXTRA_FROM_UI): to edit the project (EditMode) or
 * to preview it (PreviewMode). It travels in the Intent as a Parcelable.
 */
abstract class State : ParcelableBase()
