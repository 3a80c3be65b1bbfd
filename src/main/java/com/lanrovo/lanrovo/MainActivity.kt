/*
 * Hosts the app's navigation and a picture-in-picture player that can be swiped away. It reacts to
 * two flows from MainViewModel: update events, which can request an in-app review or show a forced
 * or suggested update, and view state, which can show a maintenance dialog. onCreate sets up
 * window transitions before super.onCreate and keeps the splash screen up during the first load.
 * It then links the user scope to the activity scope, trims stored URI grants and starts ad
 * loading. Navigation state is saved and restored by hand under the key nav_state.
 */
package com.lanrovo.lanrovo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.findNavController
import base.BaseActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.DialogUpdateBinding
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import insets.applyInsets
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mainbinding.MainActivityBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.activityRetainedScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.redwood.MaintenanceStatus
import app.redwood.MainViewModel
import app.redwood.MainViewState
import app.redwood.UpdateEvents
import app.redwood.UpdateType
import app.review.ReviewState
import app.rewardedads.AdType
import app.rewardedads.RewardedAdManager
import prefs.AppPreferences

class MainActivity : BaseActivity() {

    /**
     * Checked in onResume. When true, the view model reloads its links once and the flag is reset,
     * so later resumes skip the reload.
     */
    var isPausedInPurchase = false

    val binding by lazy(LazyThreadSafetyMode.NONE) { MainActivityBinding.inflate(layoutInflater) }
    val viewModel by viewModel<MainViewModel>()
    /**
     * Retained across configuration changes; the user scope is linked to it in onCreate.
     */
    override val scope: Scope by activityRetainedScope()
    private val preferences by inject<AppPreferences>()
    private val taskScheduler by inject<RewardedAdManager>()
    /**
     * Created on first use in onCreate, where it is attached to the pip view, and released in
     * onDestroy.
     */
    private val exoPlayer: ExoPlayer by lazy { ExoPlayer.Builder(this).build() }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = installSplashScreen()
        // Window features must be requested before content is added, so this call and the
        // shared-element setup come ahead of super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementsUseOverlay = false
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        splash.setOnExitAnimationListener { screen -> screen.remove() }
        // Holds the splash only on a fresh start. After recreation, savedInstanceState is non-null
        // and the splash leaves at once, even if loading continues.
        splash.setKeepOnScreenCondition {
            savedInstanceState == null && viewModel.uiStateFlow.value.isLoading
        }

        binding.pipContainer.player = exoPlayer
        // getOrCreateScope reuses the UserScope if it already exists. Linking it means lookups
        // that miss in the UserScope fall back to this activity's retained scope.
        getKoin().getOrCreateScope("UserScope", named("UserScope"), null).linkTo(scope)

        // Draws edge to edge, so views such as the pip apply system bar insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Both flows are collected in lifecycleScope only while the lifecycle is at least CREATED.
        viewModel.updateEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach(::updateEvent)
            .launchIn(lifecycleScope)
        viewModel.uiStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach(::bindViewState)
            .launchIn(lifecycleScope)

        applyInsets(binding.pip) { pip, insets ->
            pip.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }
        }

        // Releases part of the persisted URI grants once there are more than 32
        try {
            val size = contentResolver.persistedUriPermissions.size
            if (size > 32) {
                val permissionsUriList = contentResolver.persistedUriPermissions.toMutableList()
                permissionsUriList.sortBy { it.persistedTime }
                // The range is inclusive. With 40 grants, indices 0 through 20 of the oldest-first
                // list are released, so the 21 oldest read grants go and 19 remain.
                for (index in 0..size / 2) {
                    contentResolver.releasePersistableUriPermission(permissionsUriList[index].uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
        } catch (e: Exception) {
            // Any failure while trimming grants is only printed, and startup continues.
            e.printStackTrace()
        }

        // The pip can be swiped away from start to end. Dismissing it stops playback but keeps the
        // player, which is released only in onDestroy.
        val dragUtility = SwipeDismissBehavior<View>()
        dragUtility.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
        val pip = binding.pip
        val params = pip.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = dragUtility
        pip.layoutParams = params
        dragUtility.setListener(object : SwipeDismissBehavior.OnDismissListener {
            override fun onDismiss(view: View) {
                exoPlayer.stop()
            }

            override fun onDragStateChanged(state: Int) {
            }
        })

        // Preloads the template-render ad with an empty completion callback.
        taskScheduler.loadAd(AdType.TemplateRender) { }

        MobileAds.initialize(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads the bundle stored under nav_state by onSaveInstanceState below.
        binding.nav.findNavController().restoreState(savedInstanceState.getBundle("nav_state"))
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putBundle("nav_state", binding.nav.findNavController().saveState())
    }

    override fun onResume() {
        super.onResume()
        if (isPausedInPurchase) {
            val mainViewModel = viewModel
            // Launched in the view model's scope rather than in lifecycleScope.
            mainViewModel.scope.launch { mainViewModel.loadLinks() }
            isPausedInPurchase = false
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the pip view still holds it as its player.
        exoPlayer.release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The view model's handler is a suspend call, so it runs in lifecycleScope.
        lifecycleScope.launch { viewModel.onNewIntent(intent) }
    }

    /**
     * A requested review opens Play's in-app review once; a forced update covers the screen with
     * the update screen, a suggested one asks in a dialog; both update buttons open the store.
     */
    private fun updateEvent(events: UpdateEvents) {
        if (events.reviewEvent == ReviewState.Requested) {
            val reviewManager = ReviewManagerFactory.create(this)
            // The review flow launches only if fetching the review info succeeds; a failed request
            // is dropped without notice.
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewManager.launchReviewFlow(this, task.result)
                }
            }
            // Back to None, so a later emission does not ask again.
            viewModel.reviewRepository.requirementsState.value = ReviewState.None
        }
        when (events.updateType) {
            UpdateType.Force -> {
                // The forced update screen stays visible, and its button only opens the store.
                binding.forceUpdateLayout.visibility = View.VISIBLE
                binding.forceUpdateButton.setOnClickListener { openPlayStore() }
            }
            // Skipped while the activity is finishing, since a dialog cannot be shown on a window
            // that is being torn down.
            UpdateType.Suggest -> if (!isFinishing) {
                val dialogBinding = DialogUpdateBinding.inflate(layoutInflater, null, false)
                val dialog = MaterialAlertDialogBuilder(this, 0)
                    .setView(dialogBinding.root)
                    .setBackground(ColorDrawable(Color.TRANSPARENT))
                    .create()
                // Animations come from the DialogAnimation style. The transparent background lets
                // the inflated layout draw its own shape.
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogBinding.update.setOnClickListener {
                    openPlayStore()
                    dialog.dismiss()
                }
                dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
            UpdateType.None -> {}
        }
    }

    /**
     * The maintenance message, when the check answered one, shows in a dialog that OK closes.
     */
    private fun bindViewState(state: MainViewState) {
        val maintenance = state.maintenance
        val message = maintenance?.message
        // Returns unless the maintenance check succeeded and carried a message. A null maintenance
        // object or a null message shows nothing.
        if (maintenance == null || maintenance.status != MaintenanceStatus.SUCCESS || message == null) {
            return
        }
        val dialogRoot = layoutInflater.inflate(R.layout.dialog_maintenance, null, false)
        val dialog = MaterialAlertDialogBuilder(this, 0)
            .setView(dialogRoot)
            .setBackground(ColorDrawable(Color.TRANSPARENT))
            .create()
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRoot.findViewById<TextView>(R.id.message).text = message
        dialogRoot.findViewById<View>(R.id.okButton).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun openPlayStore() {
        val goToMarket = Intent(Intent.ACTION_VIEW)
        goToMarket.data = Uri.parse("https://play.google.com/store/apps/details?id=com.lanrovo.jalvomex")
        // Aims the intent at the Play Store app first.
        goToMarket.setPackage("com.android.vending")
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // Without the store app, the package is cleared so any app that handles the web link
            // can open it. If that attempt also fails, or the first attempt fails for any other
            // reason, a toast reports it.
            goToMarket.setPackage(null)
            try {
                startActivity(goToMarket)
            } catch (e2: Exception) {
                Toast.makeText(this, "Could not open play store", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Could not open play store", Toast.LENGTH_SHORT).show()
        }
    }
}
