package com.caltetix.feature.redwoodtemplatestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.styleeditor.StyleFragmentLambda
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.videocore.base.BaseFragment
import app.redwood.RedwoodActionHandler

/**
 * viewModelFactory must be assigned before onCreateView runs, or reading the lateinit throws
 * UninitializedPropertyAccessException.
 */
internal class ProjectEditStyleFragment() : BaseFragment() {

    internal lateinit var viewModelFactory: RedwoodActionHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return z3_2.g(this) {
            StyleFragmentLambda(
                viewModelFactory = viewModelFactory,
            ).Content()
        }
    }
}
