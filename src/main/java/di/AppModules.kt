package di

import app.network.mivovia.MivoViaApi
import app.network.mivovia.MivoViaApiClient
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val module: Module = module {
        single {
            // Koin resolves MivoViaApiClient at first use, so declaring it below is fine.
            get<MivoViaApiClient>().create(MivoViaApi::class)
        }
        single {
            MivoViaApiClient(get(), get())
        }
    }
}
