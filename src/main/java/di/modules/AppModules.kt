/*
 * Registers two view models with Koin, each built by ServiceDefinitions with index 0 or 1 and cast
 * to the matching Koin definition type.
 */
package di.modules

import app.music3.AudioViewModel
import app.musiclibrary.MusicLibraryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module

object AppModules {
    @Suppress("UNCHECKED_CAST")
    val koinModule = module {
        viewModel(definition = ServiceDefinitions(0) as Definition<AudioViewModel>)

        viewModel(definition = ServiceDefinitions(1) as Definition<MusicLibraryViewModel>)
    }
}
