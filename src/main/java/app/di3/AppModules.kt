/*
 * Registers both view models as Koin factories, so each request builds a new instance from two
 * injected dependencies.
 */
package app.di3

import app.editor.events.IntroEditorViewModel
import app.trimmer3.BillingViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val module: Module = module {
        factory { IntroEditorViewModel(get(), get()) }
        factory { BillingViewModel(get(), get()) }
    }
}
