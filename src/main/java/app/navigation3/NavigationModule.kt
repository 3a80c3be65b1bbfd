package app.navigation3

import app.navigation.actions.NavigationSuiteViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val navigationModule = module {
    // Koin resolves this view model's constructor dependencies from the module graph.
    viewModelOf(::NavigationSuiteViewModel)
}
