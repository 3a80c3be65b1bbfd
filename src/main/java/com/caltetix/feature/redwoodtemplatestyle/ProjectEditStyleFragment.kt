package com.caltetix.feature.redwoodtemplatestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.styleeditor.StyleFragmentContent as StyleFragmentLambda
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.videocore.base.BaseFragment
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import com.caltetix.feature.redwoodtemplatestyle.model.TemplateProjectStyleResult
import org.koin.android.ext.android.inject
import app.styleeditor.StyleResultCallback as RedwoodActionHandler

/**
 * viewModelFactory is the host's, set when it adds the fragment; a fragment the system recreates
 * has none, and its result then goes nowhere.
 */
internal class ProjectEditStyleFragment() : BaseFragment() {

    internal var viewModelFactory: RedwoodActionHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return z3_2.g(this) {
            StyleFragmentLambda(
                viewModelFactory = { viewModelFactory?.invoke(it) },
            ).Content()
        }
    }

    /** Opens the paywall (a premium render quality), as ScreenProvider's case 23 does. */
    val paywallNavigator: PaywallNavigator by inject()

    /** Hands the saved style to the editor ([callback], the fragment's viewModelFactory) and closes. */
    fun sendResultAndClose(result: TemplateProjectStyleResult, callback: RedwoodActionHandler? = viewModelFactory) {
        callback?.invoke(result)
        closeFragment()
    }

    /** Closes the style editor: the host's back stack entry it was added with. */
    fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    fun openPaywall(source: String) {
        paywallNavigator.openPaywall(requireActivity(), analyticsData = PaywallAnalyticsData(PaywallAnalyticsSource.REDWOOD, null, PaywallReason.PREMIUM_QUALITY))
    }
}
