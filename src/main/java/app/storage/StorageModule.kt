package app.storage

import android.content.Context
import androidx.room.Room
import com.lanrovo.lanrovo.db.RFDB
import org.koin.dsl.module

/**
 * The Koin module of the storage part, loaded by LanrovoApp's Koin declaration: the app's
 * database ("lanrovo.db", rebuilt rather than migrated, as app/compose5/ServiceFactory kind 23
 * builds it) and its DAOs.
 */
val storageModule = module {
    single {
        Room.databaseBuilder(get<Context>().applicationContext, RFDB::class.java, "lanrovo.db")
            .fallbackToDestructiveMigration(false)
            .fallbackToDestructiveMigrationOnDowngrade(false)
            .build()
    }
    single { get<RFDB>().templateDao() }
    single { get<RFDB>().mediaDao() }
    single { get<RFDB>().projectDao() }
}
