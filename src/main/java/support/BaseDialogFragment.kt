package support

import androidx.fragment.app.DialogFragment

/**
 * The app's dialog fragments: a DialogFragment that shows [contentLayoutId].
 */
open class BaseDialogFragment(contentLayoutId: Int) : DialogFragment(contentLayoutId)
