/*
 * Registers a Koin module that hands out one shared ApiClientImpl wherever ApiClient is requested.
 */
package app.di7

import app.api.ApiClient
import app.network.ApiClientImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val container: Module = module {
    singleOf(::ApiClientImpl) bind ApiClient::class
}
