/*
 * Koin module that provides one shared LanrovoDatabase, built from an injected dependency, and
 * also loads storageModule.
 */
package app.di8

import com.lanrovo.core.database.LanrovoDatabase
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.storageModule

public val databaseModule: Module = module {
  single { LanrovoDatabase(get()) }
  includes(storageModule)
}
