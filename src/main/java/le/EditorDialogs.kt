package le

/** The dialogs EditorActivity.showEventDialog shows, by this order: payment, progress, export. */
class EditorDialogs {
    enum class DialogType { PAYMENT, PROGRESS, EXPORT }
}
