/*
 * Debug-log action whose only data is an Intent; equality compares that Intent.
 */
package app.support2

import android.content.Intent

data class OpenMail(
    val intent: Intent
) : DebugLogAction()
