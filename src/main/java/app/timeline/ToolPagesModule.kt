/*
 * Registers with Koin what the editor's tool pages need. Two repositories are kept as singletons.
 * Each view model takes one parameter from its caller plus the timeline manager of the session in
 * REDWOOD_SCOPE, so that scope must already be open when a page asks for its view model.
 */
package app.timeline

import api.FontCache
import app.editor6.FontPickerViewModel
import app.launcher.FontRepository
import app.voice.LutFilterRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrovo.redwood.toolbox.viewmodel.MotionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import redwood.RedwoodSession
import viewmodel.AdjustViewModel
import viewmodel.ColorsViewModel
import viewmodel.FilterViewModel
import viewmodels.MusicUiState

/**
 * The Redwood editor's tool pages' view models (their fragments pass the timeline item's id): each
 * edits the open project's timeline (the editor's session, in its scope).
 */
val toolPagesModule = module {
    single { LutFilterRepository(androidContext()) }
    single { FontRepository(get(), get(), androidContext(), FontCache(get())) }
    // Here the caller's parameter comes first, while the other view models take the timeline
    // manager first.
    viewModel { params -> FontPickerViewModel(params.get(), get(), session().timelineManager, get()) }
    viewModel { params ->
        FilterViewModel(session().timelineManager, params.get(), get(), FirebaseAnalytics.getInstance(androidContext()))
    }
    viewModel { params -> MusicUiState(session().timelineManager, params.get()) }
    viewModel { params -> MotionViewModel(session().timelineManager, params.get()) }
    viewModel { params -> ColorsViewModel(session().timelineManager, params.get()) }
    viewModel { params -> AdjustViewModel(session().timelineManager, params.get(), FirebaseAnalytics.getInstance(androidContext())) }
}

/**
 * The scope is looked up by its id at each creation, so a view model gets whichever session is
 * open at that moment; getScope fails if none is open.
 */
private fun org.koin.core.scope.Scope.session(): RedwoodSession = getKoin().getScope(REDWOOD_SCOPE).get()
