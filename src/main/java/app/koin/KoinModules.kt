/*
 * Builds the app's Koin module with two singletons, TtsApi and TtsClientWrapper, each defined by a
 * SingletonDefinitions built from a different integer and cast unchecked.
 */
package app.koin

import app.network.tts.TtsApi
import app.network.tts.TtsClientWrapper
import definitions.SingletonDefinitions
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModules {
    @Suppress("UNCHECKED_CAST")
    val appModule: Module = module {
        single(definition = SingletonDefinitions(28) as Definition<TtsApi>)
        single(definition = SingletonDefinitions(29) as Definition<TtsClientWrapper>)
    }
}
