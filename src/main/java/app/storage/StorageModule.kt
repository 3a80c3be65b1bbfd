package app.storage

import org.koin.dsl.module

/**
 * The Koin module of the storage part, loaded by LanrovoApp's Koin declaration.
 */
val storageModule = module {
}
