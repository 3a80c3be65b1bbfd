/*
 * Implements a single (Any?) -> Any? function whose behaviour is picked by the integer id given at
 * construction, so one class can stand in for many small lambdas. Most ids cast the argument to a
 * fixed type and then either forward it to one call or return Unit. The larger ids receive a
 * module builder and register dependency definitions in it with factory, singleton or scoped
 * lifetimes. Some ids build further instances of this class and pass them onward as callbacks: id
 * 1 passes id 2, id 16 passes id 17, and id 25 passes ids 26 and 27.
 */
package app.music

import account.AccountManager
import account.AccountViewModel
import account.ProfileViewModel
import account.UserSession
import android.util.Log
import androidx.datastore.core.CorruptionException
import categories.CategoriesViewModel
import categorytemplates.CategoryTemplatesStore
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.core.model.genai.StyleNameMapper
import com.lanrovo.sync.workers.SyncWorker
import controllers.ViewModelController
import definitions.DefinitionFactories
import dp.t1_2
import app.ui.compose4.s0_2
import insets.InsetsLambdas
import app.inspiration2.InspirationApi
import app.inspiration2.InspirationRepository
import app.inspiration2.InspirationRepositoryImpl
import inspirationdi.InspirationDefinitions
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import listing.ListEntry
import m0.g1_2
import app.ai.actions.RedwoodViewModel
import scenemodules.ScenesModule
import app.templates.screenselect.SceneViewModel
import scopeddefinitions.ScopedDefinitionFactories
import scopes.Clearable
import app.delegate.SearchDelegate
import app.delegate.SearchDelegateApi
import sync.SyncManager
import sync.SyncTrigger
import templatecache.TemplateCache
import templateinfo.TemplateInfoViewModel
import app.action2.TemplateListViewModel
import app.effects.TemplateDetailViewModel
import templatesearch.TemplateSearchViewModel
import tracking.AnalyticsTracker
import u3.l0_2
import editor.sheets.TemplatePreviewViewModel
import app.upgrade.UpgradeViewModel
import upgradedata.UpgradeRepository
import upgradescope.UpgradeScope
import userapi.ExportsRepository
import userapi.FavoritesRepository
import userapi.FavoritesUseCase
import userapi.MediaRepository
import userapi.MediaUseCase
import userapi.ProjectsRepository
import userapi.ProjectsUseCase
import userapi.UserSessionScope
import userimpl.ExportsRepositoryImpl
import userimpl.FavoritesRepositoryImpl
import userimpl.FavoritesUseCaseImpl
import userimpl.MediaRepositoryImpl
import userimpl.MediaUseCaseImpl
import userimpl.ProjectsRepositoryImpl
import userimpl.ProjectsUseCaseImpl
import userimpl.UserSessionCache
import userscope.UserDataCache
import viewmodeldefinitions.ViewModelFactories
import yk.j0_2

/**
 * Function objects used by insetter setup, Koin module declarations and list state savers;
 * [id] selects the behaviour.
 */
class LambdaDispatcher(val id: Int) : (Any?) -> Any? {

    /**
     * Always yields the id-12 behaviour, whatever the arguments.
     */
    constructor(id: Int, owner: k0.p_2) : this(12)

    /**
     * Each branch first casts o to the type its id expects, so a mismatched argument, or a null
     * one where the cast is non-nullable, throws before any side effect. Ids outside 0 to 28 fall
     * to the last branch.
     */
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                li0.d_2.a(o as li0.d_2, true, false, InsetsLambdas(29), 253)
                Unit
            }
            1 -> {
                // Makes the same call as id 0 but with a dispatcher of id 2 as its fourth argument
                // in place of InsetsLambdas(29).
                li0.d_2.a(o as li0.d_2, true, false, LambdaDispatcher(2), 253)
                Unit
            }
            2 -> {
                li0.c_2.b(o as li0.c_2, true, true, false, 15)
                Unit
            }
            3 -> {
                // Logs the corruption under the FirebaseSessions tag and returns the fixed value
                // lq.g_2.b instead of rethrowing, so the exception goes no further here.
                val e = o as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
                lq.g_2.b
            }
            4 -> {
                // Only checks the argument's type; the result is always Unit, as it is for id 12.
                o as l0_2
                Unit
            }
            5 -> StyleNameMapper.map(o as GenAIStyleItem)
            6 -> (o as GenMivoViaType).code
            7 -> {
                // Ids 7 and 8 run identical code. Both pass a scope id from xj.g_2.g() and the
                // UpgradeScope qualifier to koin.c.a and return whatever that call returns.
                val koin = o as gm0.a_2
                val scopeId = xj.g_2.g()
                val scopeQualifier = qm0.c_2(UpgradeScope::class)
                koin.c.a(scopeId, scopeQualifier, null, null)
            }
            8 -> {
                val koin = o as gm0.a_2
                val scopeId = xj.g_2.g()
                val scopeQualifier = qm0.c_2(UpgradeScope::class)
                koin.c.a(scopeId, scopeQualifier, null, null)
            }
            // This is the same call id 26 uses to turn a class into the first part of its mapping
            // key.
            9 -> vm0.a_2.a(o as KClass<*>)
            10 -> {
                // The cast rejects a null or non-Int argument; otherwise the result is always
                // null.
                o as Int
                null
            }
            11 -> {
                // Expects a list of at least two numbers, each narrowed with toInt: [3, 7.9] gives
                // 3 and 7, and a Long above Int.MAX_VALUE wraps. A shorter list throws
                // IndexOutOfBoundsException.
                val list = o as List<*>
                k0.v_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            12 -> {
                o as g1_2
                Unit
            }
            13 -> (o as ListEntry).key
            14 -> {
                val module = o as mm0.a_2
                // The repository and view model are declared against the UpgradeScope qualifier
                // rather than the root scope. The qualifier is then added to module.d, the same
                // pattern ids 19 and 25 use for UserSessionScope.
                val scopeQualifier = qm0.c_2(UpgradeScope::class)
                val repositoryFactory = ScopedDefinitionFactories(21)
                val factoryKind = jm0.c_2.Factory
                val repositoryDefinition =
                    jm0.a_2(scopeQualifier, UpgradeRepository::class, null, repositoryFactory, factoryKind)
                module.a(km0.a_2(repositoryDefinition))
                val viewModelFactory = ViewModelFactories(27)
                a0.w_2.x(
                    module,
                    hd0_2.p(jm0.a_2(scopeQualifier, UpgradeViewModel::class, null, viewModelFactory, factoryKind), module),
                    null
                )
                module.d.add(scopeQualifier)
                Unit
            }
            15 -> {
                val module = o as mm0.a_2
                // ScenesModule.module is added to module.e before this module's own definitions;
                // both view models here are factories in the root scope.
                module.e.addAll(arrayOf(ScenesModule.module))
                val redwoodFactory = ViewModelFactories(28)
                val rootScope = rm0.a_2.e
                val factoryKind = jm0.c_2.Factory
                val redwoodInstance =
                    hd0_2.p(jm0.a_2(rootScope, RedwoodViewModel::class, null, redwoodFactory, factoryKind), module)
                t1_2.z(jm0.d_2(module, redwoodInstance), null)
                val sceneFactory = ViewModelFactories(29)
                a0.w_2.x(
                    module,
                    hd0_2.p(jm0.a_2(rootScope, SceneViewModel::class, null, sceneFactory, factoryKind), module),
                    null
                )
                Unit
            }
            16 -> {
                val module = o as mm0.a_2
                val workerFactory = DefinitionFactories(1)
                // The worker is qualified by its own class, and its definition is passed with
                // rb.x_2::class to kl0.g_2.g before t1_2.z runs with a null second argument.
                val workerQualifier = qm0.c_2(SyncWorker::class)
                val rootScope = rm0.a_2.e
                val factoryKind = jm0.c_2.Factory
                val workerInstance = hd0_2.p(
                    jm0.a_2(rootScope, SyncWorker::class, workerQualifier, workerFactory, factoryKind),
                    module
                )
                val workerDefinition = jm0.d_2(module, workerInstance)
                kl0.g_2.g(workerDefinition, rb.x_2::class)
                t1_2.z(workerDefinition, null)
                // SyncManager is a singleton whose definition goes to t1_2.z together with id 17,
                // which adds SyncTrigger to its f collection; the worker received null at that
                // point instead.
                val secondaryTypes = LambdaDispatcher(17)
                val managerFactory = DefinitionFactories(0)
                val singletonKind = jm0.c_2.Singleton
                val managerInstance =
                    k1.a_2.q(jm0.a_2(rootScope, SyncManager::class, null, managerFactory, singletonKind), module)
                t1_2.z(jm0.d_2(module, managerInstance), secondaryTypes)
                Unit
            }
            17 -> {
                val definition = o as jm0.a_2<*>
                // The plus operator builds a new collection holding the old entries and
                // SyncTrigger and assigns it back, so f is replaced rather than mutated. Id 26
                // does the same with Clearable.
                definition.f = definition.f + SyncTrigger::class
                Unit
            }
            18 -> {
                // A null progress is accepted and logged as "progress: null".
                val progress = o as Int?
                gn0.d_2.a.b("progress: $progress")
                Unit
            }
            19 -> {
                // Four root-scope factories are declared first. CategoryTemplatesStore is then
                // declared as scoped under UserSessionScope, the same qualifier id 25 uses for the
                // session cache and the session.
                val module = o as mm0.a_2
                val controllerFactory = DefinitionFactories(2)
                val rootScope = rm0.a_2.e
                val factoryKind = jm0.c_2.Factory
                val controllerInstance =
                    hd0_2.p(jm0.a_2(rootScope, ViewModelController::class, null, controllerFactory, factoryKind), module)
                t1_2.z(jm0.d_2(module, controllerInstance), null)
                val infoFactory = DefinitionFactories(3)
                val infoInstance =
                    hd0_2.p(jm0.a_2(rootScope, TemplateInfoViewModel::class, null, infoFactory, factoryKind), module)
                t1_2.z(jm0.d_2(module, infoInstance), null)
                val categoriesFactory = DefinitionFactories(4)
                val categoriesInstance =
                    hd0_2.p(jm0.a_2(rootScope, CategoriesViewModel::class, null, categoriesFactory, factoryKind), module)
                t1_2.z(jm0.d_2(module, categoriesInstance), null)
                val previewFactory = DefinitionFactories(5)
                val previewInstance =
                    hd0_2.p(jm0.a_2(rootScope, TemplatePreviewViewModel::class, null, previewFactory, factoryKind), module)
                t1_2.z(jm0.d_2(module, previewInstance), null)
                val sessionScope = qm0.c_2(UserSessionScope::class)
                val storeFactory = ScopedDefinitionFactories(24)
                val scopedKind = jm0.c_2.Scoped
                val storeDefinition =
                    jm0.a_2(sessionScope, CategoryTemplatesStore::class, null, storeFactory, scopedKind)
                module.a(km0.d_2(storeDefinition, true))
                module.d.add(sessionScope)
                Unit
            }
            // Ids 20 to 23 only forward to serialization helpers and return their results
            // unchanged.
            20 -> SerialDescriptorsKt.a(o as ClassSerialDescriptorBuilder)
            21 -> SerialDescriptorsKt.b(o as ClassSerialDescriptorBuilder)
            22 -> JsonElementSerializer.a(o as ClassSerialDescriptorBuilder)
            23 -> JsonObject.b(o as Map.Entry<*, *>)
            24 -> {
                val module = o as mm0.a_2
                // AnalyticsTracker and TemplateCache are singletons, declared through km0.e_2 and
                // k1.a_2.x respectively, while the three template view models are factories.
                val trackerFactory = ScopedDefinitionFactories(25)
                val rootScope = rm0.a_2.e
                val singletonKind = jm0.c_2.Singleton
                val trackerDefinition =
                    jm0.a_2(rootScope, AnalyticsTracker::class, null, trackerFactory, singletonKind)
                module.a(km0.e_2(trackerDefinition))
                val searchFactory = DefinitionFactories(6)
                val factoryKind = jm0.c_2.Factory
                val searchInstance =
                    hd0_2.p(jm0.a_2(rootScope, TemplateSearchViewModel::class, null, searchFactory, factoryKind), module)
                t1_2.z(jm0.d_2(module, searchInstance), null)
                val listFactory = DefinitionFactories(7)
                val listInstance =
                    hd0_2.p(jm0.a_2(rootScope, TemplateListViewModel::class, null, listFactory, factoryKind), module)
                t1_2.z(jm0.d_2(module, listInstance), null)
                val detailFactory = DefinitionFactories(8)
                val detailInstance =
                    hd0_2.p(jm0.a_2(rootScope, TemplateDetailViewModel::class, null, detailFactory, factoryKind), module)
                t1_2.z(jm0.d_2(module, detailInstance), null)
                val cacheFactory = ScopedDefinitionFactories(26)
                k1.a_2.x(jm0.a_2(rootScope, TemplateCache::class, null, cacheFactory, singletonKind), module)
                Unit
            }
            25 -> {
                val module = o as mm0.a_2
                // The account manager and the four repository implementations are singletons. Each
                // repository definition goes through t1_2.z and is then passed with its interface
                // class to kl0.g_2.g.
                val accountFactory = DefinitionFactories(15)
                val rootScope = rm0.a_2.e
                val singletonKind = jm0.c_2.Singleton
                val accountInstance =
                    k1.a_2.q(jm0.a_2(rootScope, AccountManager::class, null, accountFactory, singletonKind), module)
                t1_2.z(jm0.d_2(module, accountInstance), null)
                val projectsFactory = DefinitionFactories(16)
                val projectsInstance = k1.a_2.q(
                    jm0.a_2(rootScope, ProjectsRepositoryImpl::class, null, projectsFactory, singletonKind),
                    module
                )
                val projectsDefinition = jm0.d_2(module, projectsInstance)
                t1_2.z(projectsDefinition, null)
                kl0.g_2.g(projectsDefinition, ProjectsRepository::class)
                val favoritesFactory = DefinitionFactories(17)
                val favoritesInstance = k1.a_2.q(
                    jm0.a_2(rootScope, FavoritesRepositoryImpl::class, null, favoritesFactory, singletonKind),
                    module
                )
                val favoritesDefinition = jm0.d_2(module, favoritesInstance)
                t1_2.z(favoritesDefinition, null)
                kl0.g_2.g(favoritesDefinition, FavoritesRepository::class)
                val mediaFactory = DefinitionFactories(18)
                val mediaInstance = k1.a_2.q(
                    jm0.a_2(rootScope, MediaRepositoryImpl::class, null, mediaFactory, singletonKind),
                    module
                )
                val mediaDefinition = jm0.d_2(module, mediaInstance)
                t1_2.z(mediaDefinition, null)
                kl0.g_2.g(mediaDefinition, MediaRepository::class)
                val exportsFactory = DefinitionFactories(19)
                val exportsInstance = k1.a_2.q(
                    jm0.a_2(rootScope, ExportsRepositoryImpl::class, null, exportsFactory, singletonKind),
                    module
                )
                val exportsDefinition = jm0.d_2(module, exportsInstance)
                t1_2.z(exportsDefinition, null)
                kl0.g_2.g(exportsDefinition, ExportsRepository::class)
                // The view models and use cases below are factories. The use-case implementations
                // are paired with their interfaces the same way, but through j0_2.e instead of
                // jm0.d_2 and t1_2.z.
                val accountViewModelFactory = DefinitionFactories(10)
                val factoryKind = jm0.c_2.Factory
                val accountViewModelInstance = hd0_2.p(
                    jm0.a_2(rootScope, AccountViewModel::class, null, accountViewModelFactory, factoryKind),
                    module
                )
                t1_2.z(jm0.d_2(module, accountViewModelInstance), null)
                val projectsUseCaseFactory = DefinitionFactories(11)
                kl0.g_2.g(
                    j0_2.e(
                        module,
                        hd0_2.p(
                            jm0.a_2(rootScope, ProjectsUseCaseImpl::class, null, projectsUseCaseFactory, factoryKind),
                            module
                        ),
                        null
                    ),
                    ProjectsUseCase::class
                )
                val profileFactory = DefinitionFactories(12)
                val profileInstance = hd0_2.p(
                    jm0.a_2(rootScope, ProfileViewModel::class, null, profileFactory, factoryKind),
                    module
                )
                t1_2.z(jm0.d_2(module, profileInstance), null)
                val favoritesUseCaseFactory = DefinitionFactories(13)
                kl0.g_2.g(
                    j0_2.e(
                        module,
                        hd0_2.p(
                            jm0.a_2(rootScope, FavoritesUseCaseImpl::class, null, favoritesUseCaseFactory, factoryKind),
                            module
                        ),
                        null
                    ),
                    FavoritesUseCase::class
                )
                val mediaUseCaseFactory = DefinitionFactories(14)
                kl0.g_2.g(
                    j0_2.e(
                        module,
                        hd0_2.p(
                            jm0.a_2(rootScope, MediaUseCaseImpl::class, null, mediaUseCaseFactory, factoryKind),
                            module
                        ),
                        null
                    ),
                    MediaUseCase::class
                )
                // Declares a nested scope named UserScope whose body is id 26. That id receives
                // the scope builder and reads its qualifier and module from fields a and b.
                module.c(s0_2.x("UserScope"), LambdaDispatcher(26))
                // UserSessionCache and UserSession are both scoped to UserSessionScope. The
                // session's instance is kept in a variable so that its definition can take the
                // close callback below.
                val sessionScope = qm0.c_2(UserSessionScope::class)
                val cacheFactory = ScopedDefinitionFactories(27)
                val scopedKind = jm0.c_2.Scoped
                val cacheDefinition =
                    jm0.a_2(sessionScope, UserSessionCache::class, null, cacheFactory, scopedKind)
                module.a(km0.d_2(cacheDefinition, true))
                val sessionFactory = ScopedDefinitionFactories(28)
                val sessionDefinition =
                    jm0.a_2(sessionScope, UserSession::class, null, sessionFactory, scopedKind)
                val sessionInstance = km0.d_2(sessionDefinition, true)
                module.a(sessionInstance)
                // Closes the user session when its scope is closed
                val onClose = LambdaDispatcher(27)
                val callbacks = jm0.b_2(onClose)
                sessionInstance.a_3.g = callbacks
                module.d.add(sessionScope)
                Unit
            }
            26 -> {
                // Runs as the UserScope body from id 25, so scopeDsl.a is that scope's qualifier
                // and scopeDsl.b is the module being built.
                val scopeDsl = o as um0.a_2
                val cacheFactory = ScopedDefinitionFactories(29)
                val scopeQualifier = scopeDsl.a
                val scopedKind = jm0.c_2.Scoped
                val cacheDefinition =
                    jm0.a_2(scopeQualifier, UserDataCache::class, null, cacheFactory, scopedKind)
                val cacheInstance = km0.d_2(cacheDefinition, true)
                val module = scopeDsl.b
                module.a(cacheInstance)
                val boundType = Clearable::class
                val definition = cacheInstance.a_3
                // Adds Clearable to the definition's f collection, as id 17 does for SyncTrigger;
                // the same type also begins the extra mapping key below.
                definition.f = definition.f + boundType
                val qualifier = definition.c
                val definitionScope = definition.a
                // Mapping key: "<bound type name>:<qualifier or empty>:<scope qualifier>"
                val key = StringBuilder()
                    .append(vm0.a_2.a(boundType))
                    .append(':')
                    .append(qualifier?.value ?: "")
                    .append(':')
                    .append(definitionScope)
                    .toString()
                // Registers the same cache instance a second time under the built key. For a null
                // qualifier, nothing is written between the two colons.
                module.b(key, cacheInstance)
                Unit
            }
            27 -> {
                // A null session is accepted and ignored.
                val session = o as UserSession?
                session?.close()
                Unit
            }
            28 -> {
                val module = o as mm0.a_2
                // InspirationApi is a plain factory declared through km0.a_2. The repository and
                // search delegate are factories paired with InspirationRepository and
                // SearchDelegateApi.
                val apiFactory = InspirationDefinitions(0)
                val rootScope = rm0.a_2.e
                val factoryKind = jm0.c_2.Factory
                val apiDefinition = jm0.a_2(rootScope, InspirationApi::class, null, apiFactory, factoryKind)
                module.a(km0.a_2(apiDefinition))
                val repositoryFactory = DefinitionFactories(20)
                kl0.g_2.g(
                    j0_2.e(
                        module,
                        hd0_2.p(
                            jm0.a_2(rootScope, InspirationRepositoryImpl::class, null, repositoryFactory, factoryKind),
                            module
                        ),
                        null
                    ),
                    InspirationRepository::class
                )
                val searchFactory = DefinitionFactories(21)
                kl0.g_2.g(
                    j0_2.e(
                        module,
                        hd0_2.p(jm0.a_2(rootScope, SearchDelegate::class, null, searchFactory, factoryKind), module),
                        null
                    ),
                    SearchDelegateApi::class
                )
                Unit
            }
            else -> {
                // Any id above 28 or below 0 lands here. It reads a two-number list exactly as id
                // 11 does but passes the values to l0.w_2 instead of k0.v_2.
                val list = o as List<*>
                l0.w_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }
}
