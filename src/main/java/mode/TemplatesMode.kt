package mode

import androidx.annotation.StringRes
import com.lanrovo.jalvomex.R

/**
 * What a template's details are opened for, which names their "use" button ([labelRes]): the
 * templates' route opens a template in the template editor.
 */
enum class TemplatesMode(@StringRes val labelRes: Int) {
    TEMPLATES(R.string.editor_createVideo),
}
