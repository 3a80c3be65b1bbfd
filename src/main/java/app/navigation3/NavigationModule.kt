package app.navigation3

import app.actions2.LanrovoAppViewModel
import app.actions2.TemplateActionsViewModel
import app.navigation.actions.NavigationSuiteViewModel
import home.HomeViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val navigationModule = module {
    // Koin resolves this view model's constructor dependencies from the module graph.
    viewModelOf(::NavigationSuiteViewModel)
    // The main screen's app-level view model (as definitions/DefinitionFactory kind 6 builds it).
    // Its third repository (app.mivovia.PurchaseRepository, app/feed/DraftCollector) has no
    // definition yet, and nothing in the view model reads it.
    viewModel { LanrovoAppViewModel(get(), get(), getOrNull()) }
    // The HOME tab's view model, over the session and the stored subscriptions.
    viewModel { HomeViewModel(get(), get()) }
    // A template's "use" (the templates' route), over the stored subscriptions and the main
    // screen's app-level view model it is given.
    viewModel { params -> TemplateActionsViewModel(get(), params.get()) }
}
