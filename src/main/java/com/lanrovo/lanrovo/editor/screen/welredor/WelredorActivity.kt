/*
 * Runs the picker screen, passing the intent's mode to the view model through Koin. Button taps go
 * to the view model, and its navigation events come back through handleWelredorEvent. The close
 * icon and the close button both finish the activity. showDialog shows at most one dialog of each
 * type at a time; each type is guarded by its own flag, which that dialog's cancel listener
 * clears.
 */
package com.lanrovo.lanrovo.editor.screen.welredor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import bc.ProfileObserver
import com.lanrovo.lanrovo.editor.dialog.DialogType
import com.lanrovo.jalvomex.R
import base.BaseActivity
import lc.MessageActionCallback
import lc.PluggableScreenSearchViewModel
import lc.SubscriptionSuccessCallback
import com.lanrovo.design.databinding.ActivityAddScenesHolderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import wb.MessageDialog
import com.lanrovo.videoeditor.ui.screen.welredor.handleWelredorEvent

/**
 * Hosts the welredor navigation graph, whose start screen depends on the mode passed in the
 * intent.
 */
class WelredorActivity : BaseActivity() {
    /**
     * Each flag is set when its dialog opens and cleared by its cancel listener, so repeated
     * showDialog calls of one type don't stack dialogs.
     */
    private var isSubscriptionDialogShown = false

    private var isLoadingDialogShown = false

    private var isCancelDialogShown = false

    /**
     * Koin builds the view model with pluggableMode as its parameter, and the first access reads
     * that mode from the intent.
     */
    private val viewModel by viewModel<PluggableScreenSearchViewModel> {
        parametersOf(pluggableMode)
    }
    /** Whether the scenes picked here replace a scene (key_replace_screen); read by PluggableCategoriesFragment. */
    val isReplaceScreen by lazy { intent.getBooleanExtra("key_replace_screen", false) }

    /**
     * The mode travels as an enum ordinal: a missing extra gives DEFAULT_ORDINAL, and an ordinal
     * out of range throws ArrayIndexOutOfBoundsException.
     */
    private val pluggableMode by lazy {
        PluggableMode.values()[intent.getIntExtra("pluggable_mode", DEFAULT_ORDINAL)]
    }

    /**
     * NONE skips locking because the binding is only touched from onCreate and its click listeners
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddScenesHolderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_edit_lego)
                    as NavHostFragment

        val navController = fragment.navController
        val navInflater = navController.navInflater
        val remoteNavGraph = navInflater.inflate(R.navigation.nav_graph_welredor)

        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates to its start destination at once.
        remoteNavGraph.setStartDestination(when (pluggableMode) {
            PluggableMode.PLUGGABLE_ELEMENTS -> R.id.pluggableCategories
            PluggableMode.PLUGGABLE_PRESETS -> R.id.pluggablePresetsFragment
        })
        navController.graph = remoteNavGraph
        binding.deselectIcon.setOnClickListener {
            finish()
        }

        binding.deselectButton.setOnClickListener {
            finish()
        }

        viewModel.mUser.observe(this, ProfileObserver(this))
        // "Add" (and the picked count's bar) puts the scenes picked into the project; the view model's
        // events move between the screens.
        binding.selectScenesAddButton.setOnClickListener { viewModel.onDoneButtonPressed() }
        binding.container.setOnClickListener { viewModel.onContainerPressed() }
        viewModel.navigationEvents.observe(this, events.EventObserver { handleWelredorEvent(it) })
    }

    fun showDialog(message: String, type: DialogType) {
        when (type) {
            DialogType.LOADING -> {
                if (!isLoadingDialogShown) {
                    isLoadingDialogShown = true

                    // Loading messages use MessageDialog's action dialog with
                    // MessageActionCallback; cancelling it clears the flag so a later call can
                    // show it again.
                    MessageDialog.showActionDialog(this, message, MessageActionCallback(this)).setOnCancelListener {
                        isLoadingDialogShown = false
                    }
                }
            }

            DialogType.SUBSCRIPTION -> {
                if (!isSubscriptionDialogShown) {

                    isSubscriptionDialogShown = true
                    val success = SubscriptionSuccessCallback(this)

                    val newAlertDialog = Dialog(this)
                    newAlertDialog.window?.attributes?.windowAnimations =
                        R.style.DialogAnimation
                    // requestWindowFeature must come before setContentView or Android throws; the
                    // transparent background leaves only the layout's own drawing visible.
                    newAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    newAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    newAlertDialog.setContentView(R.layout.dialog_subscription)
                    val yesBtn = newAlertDialog.findViewById<Button>(R.id.dialogSignInBtn)
                    val dialogTitle = newAlertDialog.findViewById<TextView>(R.id.dialogTitle)

                    yesBtn.setText(R.string.auth_continue)
                    dialogTitle.setText(message)
                    // The confirm button hands the dialog to SubscriptionSuccessCallback, and
                    // setCancelable(false) keeps back presses and outside taps from cancelling it.
                    yesBtn.setOnClickListener {
                        success.onSuccess(newAlertDialog)
                    }

                    newAlertDialog.setCancelable(false)
                    newAlertDialog.show()
                    newAlertDialog.setOnCancelListener {
                        isSubscriptionDialogShown = false
                    }
                }
            }

            DialogType.CANCEL -> {
                if (!isCancelDialogShown) {
                    isCancelDialogShown = true

                    MessageDialog.showMessageDialog(this, message).setOnCancelListener {
                        isCancelDialogShown = false
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This ordinal is used when the intent lacks pluggable_mode, and it picks the first
         * declared PluggableMode.
         */
        const val DEFAULT_ORDINAL = 0
    }
}
