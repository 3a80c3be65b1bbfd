/*
 * Registers LanguageViewModel with Koin so koinViewModel() can supply it to screens.
 */
package app.language

import languages.LanguageViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

object LanguageModule {
    @JvmField
    val module = module {
        viewModelOf(::LanguageViewModel)
    }
}
