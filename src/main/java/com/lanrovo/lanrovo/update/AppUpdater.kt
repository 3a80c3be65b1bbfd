/*
 * Checks the store for an app update and, when one is offered, shows either a full-screen layout
 * on MainActivity or a dismissible dialog, each of which starts an immediate update when tapped.
 * handleUpdate launches startUpdate in the supplied scope. startUpdate fetches the update info,
 * then collects only the first update-flow result and picks the UI from the UpdateType. One
 * AppUpdateManager serves every call, and REQUEST_CODE is passed to each update flow started here.
 */
package com.lanrovo.lanrovo.update

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.google.android.play.core.ktx.requestUpdateFlow
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.core.UpdateType
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.DialogUpdateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import listeners.ActionClickListener

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
class AppUpdater(context: Context, private val appScope: CoroutineScope) {

    /**
     * Built from the application context, so the manager does not hold on to an Activity passed to
     * the constructor.
     */
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context.applicationContext)

    /**
     * No code here hides this layout again; if emitAma is null, tapping update does nothing.
     */
    private fun showForceUpdateScreen(activity: MainActivity, emitAma: AppUpdateResult.Available?) {
        Glide.with(activity).load(R.drawable.img_rendy_update).into(activity.binding.forceUpdateLayout.image)
        activity.binding.forceUpdateLayout.root.visibility = View.VISIBLE
        activity.binding.forceUpdateLayout.update.setOnClickListener(ActionClickListener {
            emitAma?.apply {
                startImmediateUpdate(activity, REQUEST_CODE)
            }
        })
    }

    private fun showUpdateDialog(activity: MainActivity, emitAma: AppUpdateResult.Available? = null) {
        // A finishing activity gets no dialog, since its window is being torn down.
        if (activity.isFinishing) return
        val inflater = LayoutInflater.from(activity)
        val binding: DialogUpdateBinding = DialogUpdateBinding.inflate(inflater, null, false)
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity).setView(binding.root)
        // The transparent background lets the inflated layout draw its own shape.
        builder.setBackground(ColorDrawable(Color.TRANSPARENT))
        val dialog: AlertDialog = builder.create()
        dialog.window?.attributes?.apply {
            windowAnimations = R.style.DialogAnimation
        }
        // Called before show() at the end, since window features must be requested before the
        // dialog's content is set up.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.update.setOnClickListener(ActionClickListener {
            emitAma?.apply {
                startImmediateUpdate(activity, REQUEST_CODE)
            }
            // The dialog closes whether or not an update flow was started.
            dialog.dismiss()
        })
        binding.cancel.setOnClickListener(ActionClickListener { dialog.dismiss() })
        dialog.show()
    }

    /**
     * Returns at once; the check runs later in appScope and can outlive this call.
     */
    fun handleUpdate(activity: MainActivity, updateType: UpdateType) {
        appScope.launch {
            startUpdate(activity, updateType)
        }
    }

    suspend fun startUpdate(activity: MainActivity, updateType: UpdateType) {
        val appUpdateInApp = try {
            appUpdateManager.requestAppUpdateInfo()
        } catch (e: Exception) {
            // Any failure fetching update info is handed to oh.a_2.a and ends the check with no UI
            // shown.
            oh.a_2.a(e)
            return
        }
        // An immediate update that was already started is resumed.
        if (appUpdateInApp.updateAvailability() == 3) {
            appUpdateManager.startUpdateFlowForResult(appUpdateInApp, IMMEDIATE, activity, REQUEST_CODE)
        }
        // 2 is UpdateAvailability.UPDATE_AVAILABLE; the flow is collected in the app scope until
        // its first result arrives, and then it is closed.
        if (appUpdateInApp.updateAvailability() != 2) oh.a_2.b.a("No update from store.")
        else appUpdateManager.requestUpdateFlow().take(1).onEach { amaStatus ->
            when (amaStatus) {
                AppUpdateResult.NotAvailable -> Unit
                is AppUpdateResult.Available -> {
                    // UpdateType values other than Force and Suggest leave an available update
                    // without any UI.
                    if (updateType == UpdateType.Force) {
                        showForceUpdateScreen(activity, amaStatus)
                    } else if (updateType == UpdateType.Suggest) {
                        showUpdateDialog(activity, amaStatus)
                    }
                }
                is AppUpdateResult.InProgress -> Unit
                is AppUpdateResult.Downloaded -> Unit
            }
        }.launchIn(appScope)
    }

    companion object {
        /**
         * The same code tags every update flow started by this class, both resumed and new.
         */
        const val REQUEST_CODE = 2
    }
}
