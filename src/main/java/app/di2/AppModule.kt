/*
 * Koin module that registers one shared DefaultTokens instance, built from four injected
 * dependencies.
 */
package app.di2

import app.theme.DefaultTokens
import org.koin.dsl.module

val appModule = module {
    single<DefaultTokens> {
        DefaultTokens(get(), get(), get(), get())
    }
}
