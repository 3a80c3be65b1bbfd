/*
 * Runs one of many single-argument behaviours, chosen by an integer kind fixed at construction, so
 * that one class can serve as many different function values. invoke casts its argument to the
 * type that kind expects. It then either returns a value read from it, runs a side effect and
 * returns Unit, or registers dependency definitions in a Koin Module. Kinds 13, 14 and 15 create
 * further dispatchers of kinds 12, 11 and 16 and pass them on as callbacks, so those kinds are
 * reached through other calls.
 */
package app.dispatch

import app.dispatch.i2_2
import app.dispatch.j2_2
import app.dispatch.s_2
import app.dispatch.x2_2
import account.AccountRepository
import account.AccountRepositoryImpl
import android.content.Context
import androidx.sqlite.SQLiteConnection
import app.colorpicker.ColorInsetsDispatcher
import cache.CacheManager
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import config.ConfigStore
import data.DataManager
import data.DataSource
import data.DataSourceImpl
import di.DefinitionFactory
import domain.UseCase
import domain.UseCaseImpl
import feed.FeedEntry
import gallery.GalleryItem
import grid.StaggeredItemContent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder
import media.MediaItem
import network.NetworkClient
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import services.SessionService
import services.SyncService
import services.UploadService
import social.SocialMediaLinkGroup
import source.Repository
import filter.RepositoryImpl
import storage.StorageManager
import styling.StyleState
import templates.TemplateItem
import usecases.LoadUseCase
import usecases.SaveUseCase

/**
 * kind alone selects the branch in invoke and cannot change after construction.
 */
class LambdaDispatcher(
    @JvmField val kind: Int
) : (Any?) -> Any? {

    constructor(function: (Any?) -> Any?) : this(23)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as j3.h0_2).a()
            Unit
        }
        1 -> {
            // Kinds 1, 2, 10 and 23 only check the argument's type and return Unit, while kind 26
            // checks for a Long and returns false.
            p1 as h3.l1
            Unit
        }
        2 -> {
            p1 as Long
            Unit
        }
        3 -> {
            val composer = p1 as u1.i1
            val context = u1.p_2.z(composer, k3.l0_2.b) as Context
            val metrics = u1.p_2.z(composer, k3.j1.h) as h4.c_2
            // Three values are looked up through u1.p_2.z, each with the composer and a key. The
            // result is null whenever the third lookup gives null; otherwise s_2 is built from the
            // context, the metrics and the config's a and b fields.
            val config = u1.p_2.z(composer, j2_2.a) as i2_2?
            if (config == null) null else s_2(context, metrics, config.a, config.b)
        }
        4 -> {
            r3.y_2.h(p1 as r3.b0_2, r3.j_2.d)
            Unit
        }
        5 -> x2_2(p1 as Int)
        6 -> {
            // Factory definitions, three of them bound to their interfaces
            val module = p1 as Module
            // factory makes a new instance each time the type is resolved, and bind also registers
            // the implementation under the named interface, so a lookup by UseCase, DataSource or
            // Repository finds it.
            module.factory<DataManager>(definition = ModuleDefinitions(1, 0) as Definition<DataManager>)
            module.factory<UseCaseImpl>(definition = DefinitionFactory(0) as Definition<UseCaseImpl>) bind UseCase::class
            module.factory<DataSourceImpl>(definition = DefinitionFactory(1) as Definition<DataSourceImpl>) bind DataSource::class
            module.factory<RepositoryImpl>(definition = DefinitionFactory(2) as Definition<RepositoryImpl>) bind Repository::class
            Unit
        }
        7 -> (p1 as SocialMediaLinkGroup).instances
        8 -> {
            // Deletes every row of purchases; the finally block closes the prepared statement even
            // when step throws.
            val statement = (p1 as SQLiteConnection).prepare("delete from purchases")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        9 -> p1 as Area
        10 -> {
            p1 as Int
            Unit
        }
        11 -> {
            (p1 as li0.c_2).a()
            Unit
        }
        12 -> {
            li0.c_2.b(p1 as li0.c_2, true, true, false, 15)
            Unit
        }
        13 -> {
            // Passes a new dispatcher of kind 12 as the callback. Kinds 14 and 15 differ only in
            // the two flags, the final number and the nested kind, 11 or 16.
            li0.d_2.a(p1 as li0.d_2, false, true, LambdaDispatcher(12), 251)
            Unit
        }
        14 -> {
            li0.d_2.a(p1 as li0.d_2, true, false, LambdaDispatcher(11), 253)
            Unit
        }
        15 -> {
            li0.d_2.a(p1 as li0.d_2, true, false, LambdaDispatcher(16), 253)
            Unit
        }
        16 -> {
            li0.c_2.b(p1 as li0.c_2, true, true, false, 15)
            Unit
        }
        17 -> {
            val state = p1 as StyleState
            // requireNotNull throws IllegalArgumentException when the catalog has no primary
            // options. The pair's second element is null when styles or its primary entry is null.
            // Kinds 18 and 19 do the same for the secondary and tertiary entries.
            val options = requireNotNull(state.catalog.primaryOptions)
            Pair(options, state.styles?.primary)
        }
        18 -> {
            val state = p1 as StyleState
            val options = requireNotNull(state.catalog.secondaryOptions)
            Pair(options, state.styles?.secondary)
        }
        19 -> {
            val state = p1 as StyleState
            val options = requireNotNull(state.catalog.tertiaryOptions)
            Pair(options, state.styles?.tertiary)
        }
        20 -> {
            val builder = p1 as JsonBuilder
            // Decoding skips JSON keys that have no matching property instead of failing. With
            // explicitNulls off, null properties are left out when encoding and missing nullable
            // fields decode as null.
            builder.ignoreUnknownKeys = true
            builder.explicitNulls = false
            Unit
        }
        // Kinds 21, 24, 25 and 27 return the id of the item they are given.
        21 -> (p1 as GalleryItem).id
        22 -> {
            // Ten items in the staggered grid
            n0.c_2.r(p1 as n0.c_2, 10, StaggeredItemContent.content)
            Unit
        }
        23 -> {
            p1 as Int
            Unit
        }
        24 -> (p1 as MediaItem).id
        25 -> (p1 as FeedEntry).id
        26 -> {
            p1 as Long
            false
        }
        27 -> (p1 as TemplateItem).id
        28 -> {
            // Singletons and factories, one singleton bound to its interface
            val module = p1 as Module
            // single keeps one shared instance, created on first use, while the LoadUseCase and
            // SaveUseCase factories give a new instance on each request.
            module.single<StorageManager>(definition = ModuleDefinitions(10, 0) as Definition<StorageManager>)
            module.single<NetworkClient>(definition = ModuleDefinitions(11, 0) as Definition<NetworkClient>)
            module.single<SessionService>(definition = ModuleDefinitions(12, 0) as Definition<SessionService>)
            module.single<CacheManager>(definition = ModuleDefinitions(13, 0) as Definition<CacheManager>)
            module.single<ConfigStore>(definition = ModuleDefinitions(14, 0) as Definition<ConfigStore>)
            module.single<SyncService>(definition = ModuleDefinitions(15, 0) as Definition<SyncService>)
            module.factory<LoadUseCase>(definition = ModuleDefinitions(16, 0) as Definition<LoadUseCase>)
            module.single<UploadService>(definition = ModuleDefinitions(17, 0) as Definition<UploadService>)
            module.single<AccountRepositoryImpl>(definition = ModuleDefinitions(18, 0) as Definition<AccountRepositoryImpl>)
                .bind<AccountRepository>()
            module.factory<SaveUseCase>(definition = ModuleDefinitions(9, 0) as Definition<SaveUseCase>)
            Unit
        }
        else -> {
            // Any kind not matched above, including negative or larger values, lands here and
            // treats p1 as li0.d_2, passing a ColorInsetsDispatcher of kind 0 as the callback.
            li0.d_2.a(p1 as li0.d_2, true, false, ColorInsetsDispatcher(0), 253)
            Unit
        }
    }
}
