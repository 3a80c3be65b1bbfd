/*
 * Writes values into one Compose MutableState, where caseId, fixed at construction, selects which
 * value is cast and stored. Some branches use the value only for a type check and store a fixed
 * Boolean, and one branch toggles a selection. Branches 4 and 17 treat the stored value as a
 * function and call it instead of writing. Writing the state's value is what makes Compose readers
 * of that state recompose.
 */
package app.ui.wrappers

import android.view.View
import androidx.compose.runtime.MutableState
import com.lanrovo.musiclibrary.ParentMusicFragment
import projects.UserExport
import app.list.StyleTab

/**
 * Writes incoming values into [stateHolder]; [caseId] selects which value is stored.
 */
class StateSetterDispatcher(
    val stateHolder: MutableState<Any?>?,
    val caseId: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                value as fc.f_2
                // Branches 0, 3 and 5 store false and branch 1 stores true; the cast only rejects
                // a value of another type.
                stateHolder!!.value = false
                Unit
            }
            1 -> {
                value as fc.h_2
                stateHolder!!.value = true
                Unit
            }
            2 -> {
                stateHolder!!.value = value as Boolean
                Unit
            }
            3 -> {
                value as fc.h_2
                stateHolder!!.value = false
                Unit
            }
            4 -> {
                // Nothing is written here: the stored function is applied to the Float, and its
                // Number result is returned as a Float.
                val current = stateHolder!!.value as (Any?) -> Any?
                (current.invoke(value as Float) as Number).toFloat()
            }
            5 -> {
                value as fc.h_2
                stateHolder!!.value = false
                Unit
            }
            6 -> {
                val export = value as UserExport
                val state = stateHolder!!
                // With a stored export of id 5, passing id 5 sets null and passing id 7 stores the
                // new export; with nothing stored, the incoming export is always stored.
                val current = state.value as UserExport?
                // Selecting the already selected export clears the selection.
                state.value = if (current != null && export.id == current.id) null else export
                Unit
            }
            7 -> {
                stateHolder!!.value = value as Boolean
                Unit
            }
            8 -> {
                stateHolder!!.value = value as View
                Unit
            }
            9 -> {
                stateHolder!!.value = value as String
                Unit
            }
            10 -> {
                stateHolder!!.value = value as h3.y_2
                Unit
            }
            11 -> {
                stateHolder!!.value = value as h3.y_2?
                Unit
            }
            12 -> {
                stateHolder!!.value = value as o2.b_2?
                Unit
            }
            13 -> {
                stateHolder!!.value = value as String
                Unit
            }
            14 -> {
                stateHolder!!.value = value as String
                Unit
            }
            15 -> {
                val list = value as List<*>?
                if (stateHolder != null) {
                    // Only this branch allows a missing holder, and a null list is stored as is.
                    stateHolder.value = list
                }
                Unit
            }
            16 -> {
                val layer = value as f1.k
                stateHolder!!.value = if (layer.c) layer.b else layer.a
                Unit
            }
            17 -> {
                (stateHolder!!.value as (Any?) -> Any?).invoke(value as o2.b_2?)
                Unit
            }
            18 -> {
                stateHolder!!.value = value as StyleTab
                Unit
            }
            19 -> {
                stateHolder!!.value = value as h3.y_2?
                Unit
            }
            20 -> {
                stateHolder!!.value = value as h3.y_2?
                Unit
            }
            21 -> {
                stateHolder!!.value = value as ParentMusicFragment
                Unit
            }
            22 -> {
                stateHolder!!.value = value as Boolean
                Unit
            }
            else -> {
                // Any caseId above 22 or below 0 stores an h3.y_2 here, and a null value is
                // accepted.
                stateHolder!!.value = value as h3.y_2?
                Unit
            }
        }
    }
}
