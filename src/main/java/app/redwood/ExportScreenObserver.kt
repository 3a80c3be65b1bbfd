package app.redwood

import android.os.Bundle
import androidx.lifecycle.Observer
import app.exportsettings.ExportRequest
import com.google.android.material.transition.MaterialSharedAxis
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.RedwoodExportFragment

/**
 * RedwoodActivity's export (its screen state's observer, moved out of the merged
 * app.callbacks2.CallbackDispatcher, its case 12): once an export is asked for, the export screen
 * takes the activity's place of the editor, with the frame rate and quality in its arguments
 * ("fps", "quality"), and the request is marked started.
 */
class ExportScreenObserver(private val activity: RedwoodActivity) : Observer<ExportScreenState> {
    override fun onChanged(value: ExportScreenState) {
        val request = value.exportRequest
        // The type check also skips a null request, so nothing is opened until a request exists.
        if (request is ExportRequest) {
            val fps = request.fps
            val quality = request.quality
            val exportFragment = RedwoodExportFragment()
            val bundle = Bundle()
            bundle.putFloat("fps", fps)
            bundle.putSerializable("quality", quality)
            exportFragment.arguments = bundle
            exportFragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            exportFragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.root, exportFragment, null)
            transaction.commit()
            // The start callback runs only after the transaction is committed.
            value.onExportStarted.invoke()
        }
    }
}
