package com.lanrovo.lanrovo

import android.os.Bundle
import base.BaseActivity
import com.lanrovo.videoeditor.data.NavigationEvent
import com.lanrovo.jalvomex.R
import databinding.ActivityRedwoodBinding
import app.ui.compose4.s0_2
import app.value.c_2
import app.ui.settings.d_2
import redwood.RedwoodViewModel
import scopes.LinkedScopeType
import session.AnalyticsSession
import tracking.FeatureTracker
import tracking.TrackedFeature
import app.util5.g_2
import app.util5.h_2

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        h_2.x(window, false)
        setContentView(binding.root)

        // This id is used both to look up an existing scope and to create the new one, so the two
        // calls must always use the same string.
        val scopeId = "redwoodScope"

        d_2.j(this).e(scopeId)?.b()

        val scope = d_2.j(this).c(
            scopeId, s0_2.x(scopeId), null)

        val koin = d_2.j(this)
        scope.d(
            arrayOf(
                koin.c.a(
                    g_2.g(),
                    c_2(LinkedScopeType::class),
                    null,
                    null)))

        activityScope.d(arrayOf(scope))

        // only touches the lazy session so that it gets created here
        analyticsSession

        // region OBSERVE: ON NAVIGATION EVENT
        viewModel.navigationEvent.observe(
            this,
            ::handleNavigationEvent)
        // endregion

        viewModel.screenState.observe(this) {
        }

        // Only on first creation. After a configuration change or process restore, the fragment
        // manager restores RedwoodFragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val redwoodFragment = RedwoodFragment()

            val transaction = o6.a_2(supportFragmentManager)
            transaction.m(R.id.root, redwoodFragment, null)
            transaction.g()
        }

        watermarkTracker.track(TrackedFeature.RedwoodWatermark) {
        }
    }

    private fun handleNavigationEvent(event: NavigationEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()

        // The session was forced into existence in onCreate, so this releases that same instance
        // instead of lazily creating a new one during teardown.
        analyticsSession.release()
    }
}
