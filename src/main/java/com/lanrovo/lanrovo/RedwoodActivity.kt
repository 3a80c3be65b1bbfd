/*
 * Hosts the Redwood flow in an edge-to-edge window, owns a Koin scope named redwoodScope for its
 * lifetime, and adds RedwoodFragment on first creation. onCreate closes any leftover scope with
 * that id, creates a fresh one linked from the activity's own scope, and starts observing the view
 * model's navigation and screen-state LiveData. onDestroy releases the analytics session and
 * closes the scope only if it is still the one registered under that id.
 */
package com.lanrovo.lanrovo

import android.os.Bundle
import base.BaseActivity
import com.lanrovo.videoeditor.data.NavigationEvent
import com.lanrovo.jalvomex.R
import databinding.ActivityRedwoodBinding
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import androidx.core.view.WindowCompat
import org.koin.android.ext.android.getKoin
import redwood.RedwoodViewModel
import session.AnalyticsSession
import tracking.FeatureTracker
import tracking.TrackedFeature
import app.redwood.ExportScreenObserver

class RedwoodActivity : BaseActivity() {

    companion object {
        const val ZERO: Int = 0
    }

    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityRedwoodBinding.inflate(layoutInflater)
    }

    private val watermarkTracker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        FeatureTracker()
    }
    private val analyticsSession by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        AnalyticsSession()
    }
    private val viewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        RedwoodViewModel()
    }
    private var redwoodScope: Scope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        val scopeId = "redwoodScope"

        // A leftover scope must be closed first because createScope throws when a scope with that
        // id already exists, for example one still held by another instance of this activity.
        getKoin().getScopeOrNull(scopeId)?.close()

        val scope = getKoin().createScope(
            scopeId, named(scopeId), this)

        // Linking lets lookups made through the activity's own scope fall back to definitions in
        // the redwood scope.
        this.scope.linkTo(scope)
        redwoodScope = scope

        // only touches the lazy session so that it gets created here
        analyticsSession

        // region OBSERVE: ON NAVIGATION EVENT
        viewModel.navigationEvent.observe(
            this,
            ::handleNavigationEvent)
        // endregion

        viewModel.screenState.observe(this, ExportScreenObserver(this))

        // Only added without saved state: after recreation, the fragment manager restores the
        // existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val redwoodFragment = RedwoodFragment()

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.root, redwoodFragment, null)
            transaction.commit()
        }

        watermarkTracker.track(TrackedFeature.RedwoodWatermark) {
        }
    }

    private fun handleNavigationEvent(event: NavigationEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()

        analyticsSession.release()

        // The identity check keeps this instance from closing a scope that a newer instance has
        // already put under the same id.
        redwoodScope?.let { if (getKoin().getScopeOrNull(it.id) === it) it.close() }
        redwoodScope = null
    }
}
