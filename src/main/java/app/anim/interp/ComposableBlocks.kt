package app.anim.interp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R

/**
 * Composable bodies chosen by id (an R8 merge; missing, written from its callers): id 7 is the
 * template search field's placeholder (app/callbacks/TemplateScreen.kt).
 */
object ComposableBlocks {
    private val searchPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.templates_search)) }

    operator fun invoke(id: Int): Any = when (id) {
        7 -> searchPlaceholder
        else -> throw IllegalArgumentException("no composable body $id")
    }
}
