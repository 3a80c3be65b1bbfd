package ui.activityresult

import androidx.activity.result.ActivityResultCallback

/**
 * An activity result's callback as the area screens write it (ImageAreaCallback2): the result
 * untyped, a capture's Boolean or a pick's Uri.
 */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun onResult(result: Any?)

    override fun onActivityResult(result: Any?) = onResult(result)
}
