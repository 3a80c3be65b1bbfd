/*
 * Koin module that builds a new ScreenViewModel on every request.
 */
package app.di9

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import app.navigation5.ScreenViewModel

val appModule = module {
    factoryOf(::ScreenViewModel)
}
