/*
 * Media tab fragment whose UI is a Compose tree built by MyAIMediaContent, which receives the
 * fragment itself. Clearing the selection is forwarded as a SelectionCleared event to the
 * controller's store. A Koin scope tied to this fragment is created lazily and closed on resume.
 */
package com.lanrovo.redwood.media.myaimedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.composeHost
import app.media.lambdas.MyAIMediaContent
import app.viewmodel.MyAIMediaController
import com.lanrovo.redwood.media.base.BaseMediaTabFragment
import editor.selection.SelectionCleared
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import app.navigation.api.AuthNavigation

internal class MyAIMediaFragment : BaseMediaTabFragment(), KoinComponent {
  private val adapter: AuthNavigation by inject()
  val loader: Scope by lazy { getKoin().createScope<MyAIMediaFragment>() }
  private val viewModel: MyAIMediaViewModel by viewModel()

  private val controller: MyAIMediaController by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View = composeHost { MyAIMediaContent(this@MyAIMediaFragment) }

  override fun onResume() {
    super.onResume()
    if (!loader.closed) loader.close()
  }

  /**
   * The event is posted rather than handled here, so the controller's store decides how the
   * selection state is reset.
   */
  override fun clearSelection() {
    controller.store.events.post(SelectionCleared)
  }
}
