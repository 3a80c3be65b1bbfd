package app.toolbox.viewmodel

import app.timeline.REDWOOD_SCOPE
import org.koin.dsl.module
import org.koin.core.module.dsl.viewModel

/**
 * The tool pages' models (ToolContainerFragment's pages, each given the timeline item's id as
 * its parameter), over the open Redwood editor's session.
 */
val toolPanelsModule = module {
    viewModel { (id: Int) -> TransformViewModel(id, getKoin().getScope(REDWOOD_SCOPE).get()) }
    viewModel { (id: Int) -> VolumeViewModel(id, getKoin().getScope(REDWOOD_SCOPE).get()) }
    viewModel { (id: Int) -> OpacityViewModel(id, getKoin().getScope(REDWOOD_SCOPE).get()) }
    viewModel { (id: Int) -> SizeViewModel(id, getKoin().getScope(REDWOOD_SCOPE).get()) }
    viewModel { (id: Int) -> AlignViewModel(id, getKoin().getScope(REDWOOD_SCOPE).get()) }
    viewModel { (id: Int) -> SpeedViewModel(id, getKoin().getScope(REDWOOD_SCOPE).get()) }
    viewModel { (id: Int) -> TrimViewModel(id, getKoin().getScope(REDWOOD_SCOPE).get()) }
}
