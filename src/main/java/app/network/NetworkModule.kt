package app.network

import com.squareup.moshi.Moshi
import org.koin.dsl.module

/**
 * The Koin module of the network part, loaded by LanrovoApp's Koin declaration.
 */
val networkModule = module {
    single { Moshi.Builder().build() }
}
