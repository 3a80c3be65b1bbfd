/*
 * Registers one shared ThemeDefaults instance with Koin.
 */
package app.di

import network.ThemeDefaults
import org.koin.dsl.module

object AppModule {
    val module = module {
        single { ThemeDefaults() }
    }
}
