/*
 * Shows the profile settings screen and routes each button either to a fragment or to another
 * activity. onCreate builds a Google sign-in client, wires the buttons and observes three view
 * model streams. Each user update sets the shown id and rebinds the id button, so a later copy
 * uses the newest user. Events pass through EventObserver into bindEvents, which shows only error
 * messages. Sign-out clears both the Google client and the view model.
 */
package com.lanrovo.myprofile.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

import base.BaseActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lanrovo.core.models.AuthUser
import com.lanrovo.myprofile.viewmodel.MyProfileViewModel
import com.lanrovo.jalvomex.R

import databinding.MyProfileBinding

import dev.chrisbanes.insetter.applyInsetter

import com.lanrovo.myprofile.ui.EventObserver

import extensions.setupSystemBars

import listeners.BackClickListener

import messages.MessageBar

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyProfileActivity() : BaseActivity() {

    override val screenName: String = "PROFILE"

    /**
     * Inflated on first access with no locking, so it must only be touched on the main thread;
     * setContentView in onCreate is the first access.
     */
    private val binding: MyProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        MyProfileBinding.inflate(layoutInflater)
    }

    private val viewModel: MyProfileViewModel by viewModel()

    private var isDeleting: Boolean = false
    private var isPendingSignIn: Boolean = false
    private lateinit var signInClient: GoogleSignInClient

    /**
     * Replaces whatever is in the container and adds the change to the back stack, so back pops
     * the fragment and returns to this screen; animations are enter slides left, exit stays,
     * pop-enter stays, pop-exit slides right.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.anim.anim_to_left,
                R.anim.anim_stay,
                R.anim.anim_stay,
                R.anim.anim_to_right
            )
            replace(R.id.myProfileFragmentContainer, fragment)
            addToBackStack(null)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the bars are set up before the base activity and the
        // content view run.
        window.setupSystemBars()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The same web client id is passed for both the server auth code and the id token
        // requests.
        val webClientId = getString(R.string.gmail_server_client_id)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestServerAuthCode(webClientId)
            .requestIdToken(webClientId)
            .build()
        // signInClient is lateinit, so it must be assigned here before any click listener that
        // uses it can run.
        signInClient = GoogleSignIn.getClient(this, gso)

        binding.editNameButton.setOnClickListener {
            showFragment(EditNameFragment())
        }

        binding.myStorageBtn.setOnClickListener {
            startActivity(Intent(this, MyStorageActivity::class.java))
        }

        binding.pushNotificationBtn.setOnClickListener {
            showFragment(ChangePushNotificationsFragment())
        }

        binding.mySubscriptionsBtn.setOnClickListener {
            startActivity(Intent(this, MySubscriptionsActivity::class.java))
        }

        binding.changePrjDefVisibilityBtn.setOnClickListener {
            showFragment(ChangeProjectDefaultVisibilityFragment())
        }

        binding.allowFeaturingMyVideosBtn.setOnClickListener {
            showFragment(AllowVideoFeaturingFragment())
        }

        binding.changePasswordBtn.setOnClickListener {
            showFragment(ChangePasswordFragment())
        }

        binding.signOutBtn.setOnClickListener {
            // The Task returned by signOut is not awaited, so the view model sign-out starts
            // without waiting for Google to finish.
            signInClient.signOut()
            viewModel.signOut()
        }

        val backNavigation: () -> Unit = { onBackPressed() }
        binding.myProfileBack.setOnClickListener(BackClickListener(backNavigation))

        binding.deleteAccountBtn.setOnClickListener {
            viewModel.deleteAccount()
        }

        // Each emission replaces the button's listener, so the copied id always matches the id on
        // screen.
        viewModel.user.observe(this) { user ->
            binding.userId.text = user.id.toString()
            binding.userIdBtn.setOnClickListener { copyUserDataToClipboard(user) }
        }
        // Observed only to keep the source active.
        viewModel.status.observe(this) { }
        viewModel.events.observe(this, EventObserver(::bindEvents))

        // Content is drawn behind the system bars, and the insetter adds the status bar height as
        // top padding so the content is not covered.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.content.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }

        // Any exception is printed and leaves the two text views with their layout defaults.
        try {
            val versionName = "Lanrovo v2.8.0 | Android ${Build.VERSION.RELEASE}"
            binding.versionName.text = versionName
            binding.androidVersion.text = Build.MANUFACTURER + " " + Build.MODEL

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindEvents(event: MyProfileViewModel.Event) {
        when (event) {
            is MyProfileViewModel.Event.Error -> {
                // Errors already marked handled are skipped, and an empty message falls back to
                // the generic error string.
                if (!event.handled) {
                    if (event.message.isEmpty())
                        MessageBar.show(this, getString(R.string.general_somethingWrong))
                    else
                        MessageBar.show(this, event.message)
                }
            }
            else -> {}
        }
    }

    fun copyUserDataToClipboard(user: AuthUser) {
        val userId = user.id.toString()
        val version = "Lanrovo v2.8.0 | Android ${Build.VERSION.RELEASE}"
        val model = "${Build.MANUFACTURER} ${Build.MODEL}"
        // Three lines, user id, app and OS version, then device: e.g. "42\nLanrovo v2.8.0 |
        // Android 14\n<manufacturer> <model>". The version text must match the one shown in
        // onCreate.
        val copyToClipboard = "$userId\n" +
                "$version\n" +
                "$model"

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The "user_data" label describes the clip and is not part of the pasted text.
        val clip = ClipData.newPlainText("user_data", copyToClipboard)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(this, getString(R.string.settings_copied), Toast.LENGTH_SHORT).show()
    }

    private companion object {
        private const val DEFAULT_MODE = 0
    }
}
