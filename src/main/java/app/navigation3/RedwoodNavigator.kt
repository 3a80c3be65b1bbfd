/*
 * Opens RedwoodActivity for a project id, passing an origin marker in the "EXTRA_FROM_UI" extra.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import app.navigation.api.RedwoodNavigation
import app.network2.EditMode
import app.network2.ParcelableBase
import com.lanrovo.lanrovo.RedwoodActivity

class RedwoodNavigator : RedwoodNavigation {
    override fun openRedwood(context: Context, projectID: Long) {
        val intent = Intent(context, RedwoodActivity::class.java)
        intent.putExtra("EXTRA_PROJECT_ID", projectID)
        // This overload always passes EditMode as the origin, while openRedwoodWithOrigin forwards
        // the caller's value under the same key.
        intent.putExtra("EXTRA_FROM_UI", EditMode)
        // CLEAR_TOP finishes any activities above an existing RedwoodActivity in the task rather
        // than adding a duplicate.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent, null)
    }

    override fun openRedwoodWithOrigin(
        context: Context,
        projectID: Long,
        from: ParcelableBase
    ) {
        val intent = Intent(context, RedwoodActivity::class.java).apply {
            putExtra("EXTRA_PROJECT_ID", projectID)
            putExtra("EXTRA_FROM_UI", from)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }

}
