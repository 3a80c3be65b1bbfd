package le

/**
 * The editor's navigation as MainEditorViewModel last told it; while back is blocked, EditorActivity
 * leaves a back press to the platform's dispatcher.
 */
class NavigationState(@JvmField val isBackBlocked: Boolean)
