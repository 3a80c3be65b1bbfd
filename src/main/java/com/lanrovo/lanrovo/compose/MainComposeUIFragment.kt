/*
 * Supplies the fragment's view as a Compose host that shows one fixed line of text. onCreateView
 * passes this fragment and a lambda to createComposeView, and that lambda only invokes the lazily
 * built content composable, so every recreated view draws the same content.
 */
package com.lanrovo.lanrovo.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.lanrovo.videocore.base.BaseFragment

import composehost.createComposeView

class MainComposeUIFragment : BaseFragment() {

    private val viewModel: MainComposeUIViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MainComposeUIViewModel()
    }

    /**
     * Built on first access and kept for the fragment's lifetime, so each onCreateView call reuses
     * this one composable lambda.
     */
    private val content: @Composable () -> Unit by lazy {
        @Composable {
            Text("============  TEST  ============")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView(this) {
            content()
        }
    }
}
