package templates

import android.app.Activity

/**
 * The template the editor activity was opened with: its `used_templateId_key` extra (as the editor's
 * CallbackDispatcher reads it), 0 when absent.
 */
fun getUsedTemplateId(activity: Activity): Long = activity.intent.getLongExtra("used_templateId_key", 0L)
