@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.music

import account.AccountManager
import account.AccountViewModel
import account.ProfileViewModel
import account.UserSession
import android.util.Log
import androidx.datastore.core.CorruptionException
import app.categories.CategoriesViewModel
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
import app.sync4.SyncManager
import sync.SyncTrigger
import templatecache.TemplateCache
import templateinfo.TemplateInfoViewModel
import app.action2.TemplateListViewModel
import app.effects.TemplateDetailViewModel
import templatesearch.TemplateSearchViewModel
import app.paywall.analytics.AnalyticsTracker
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
import timber.log.Timber
import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Callbacks
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.ext.getFullName

/**
 * Function objects used by insetter setup, Koin module declarations and list state savers;
 * [id] selects the behaviour.
 */
class LambdaDispatcher(val id: Int) : (Any?) -> Any? {

    /**
     * Always yields the id-12 behaviour; neither argument is kept.
     */
    constructor(id: Int, owner: k0.p_2) : this(12)

    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                li0.d_2.a(o as li0.d_2, true, false, InsetsLambdas(29), 253)
                Unit
            }
            1 -> {
                // Same arguments as id 0, except that the nested callback is dispatcher 2.
                li0.d_2.a(o as li0.d_2, true, false, LambdaDispatcher(2), 253)
                Unit
            }
            2 -> {
                li0.c_2.b(o as li0.c_2, true, true, false, 15)
                Unit
            }
            3 -> {
                // The argument must be a CorruptionException. It is logged and lq.g_2.b is the
                // lambda's result.
                val e = o as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
                lq.g_2.b
            }
            4 -> {
                // Only checks the type; a wrong type throws, otherwise Unit is returned.
                o as l0_2
                Unit
            }
            5 -> StyleNameMapper.map(o as GenAIStyleItem)
            6 -> (o as GenMivoViaType).code
            7 -> {
                val koin = o as Koin
                val scopeId = xj.g_2.g()
                val scopeQualifier = TypeQualifier(UpgradeScope::class)
                koin.scopeRegistry.a(scopeId, scopeQualifier, null, null)
            }
            8 -> {
                // Identical to id 7: each call asks for a scope with a fresh id from xj.g_2.g()
                // and the UpgradeScope qualifier.
                val koin = o as Koin
                val scopeId = xj.g_2.g()
                val scopeQualifier = TypeQualifier(UpgradeScope::class)
                koin.scopeRegistry.a(scopeId, scopeQualifier, null, null)
            }
            9 -> (o as KClass<*>).getFullName()
            10 -> {
                // Only the cast has an effect: a non-Int argument throws ClassCastException, and a
                // null argument throws as well; otherwise the result is null.
                o as Int
                null
            }
            11 -> {
                // Expects a restored list of at least two numbers; a shorter list throws
                // IndexOutOfBoundsException. Any Number is accepted and truncated by toInt, so [3,
                // 120L] gives k0.v_2(3, 120).
                val list = o as List<*>
                k0.v_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            12 -> {
                // Only checks the type, as in id 4.
                o as g1_2
                Unit
            }
            13 -> (o as ListEntry).key
            14 -> {
                val module = o as Module
                val scopeQualifier = TypeQualifier(UpgradeScope::class)
                val repositoryFactory = ScopedDefinitionFactories(21)
                // Factory kind: Koin builds a new instance on every lookup.
                val factoryKind = Kind.Factory
                val repositoryDefinition =
                    BeanDefinition(scopeQualifier, UpgradeRepository::class, null, repositoryFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(repositoryDefinition))
                val viewModelFactory = ViewModelFactories(27)
                a0.w_2.x(
                    module,
                    hd0_2.p(BeanDefinition(scopeQualifier, UpgradeViewModel::class, null, viewModelFactory, factoryKind), module),
                    null
                )
                // The UpgradeScope qualifier is recorded on the module only after both of its
                // definitions are added.
                module.scopes.add(scopeQualifier)
                Unit
            }
            15 -> {
                val module = o as Module
                // Pulls in ScenesModule as an included module before this module's own view models
                // are declared.
                module.includedModules.addAll(arrayOf(ScenesModule.module))
                val redwoodFactory = ViewModelFactories(28)
                val rootScope = ScopeRegistry.rootScopeQualifier
                val factoryKind = Kind.Factory
                val redwoodInstance =
                    hd0_2.p(BeanDefinition(rootScope, RedwoodViewModel::class, null, redwoodFactory, factoryKind), module)
                t1_2.z(KoinDefinition(module, redwoodInstance), null)
                val sceneFactory = ViewModelFactories(29)
                a0.w_2.x(
                    module,
                    hd0_2.p(BeanDefinition(rootScope, SceneViewModel::class, null, sceneFactory, factoryKind), module),
                    null
                )
                Unit
            }
            16 -> {
                val module = o as Module
                val workerFactory = DefinitionFactories(1)
                val workerQualifier = TypeQualifier(SyncWorker::class)
                val rootScope = ScopeRegistry.rootScopeQualifier
                val factoryKind = Kind.Factory
                val workerInstance = hd0_2.p(
                    BeanDefinition(rootScope, SyncWorker::class, workerQualifier, workerFactory, factoryKind),
                    module
                )
                val workerDefinition = KoinDefinition(module, workerInstance)
                kl0.g_2.g(workerDefinition, rb.x_2::class)
                t1_2.z(workerDefinition, null)
                val secondaryTypes = LambdaDispatcher(17)
                val managerFactory = DefinitionFactories(0)
                val singletonKind = Kind.Singleton
                val managerInstance =
                    k1.a_2.q(BeanDefinition(rootScope, SyncManager::class, null, managerFactory, singletonKind), module)
                // Dispatcher 17 is passed here so the SyncManager definition also carries
                // SyncTrigger.
                t1_2.z(KoinDefinition(module, managerInstance), secondaryTypes)
                Unit
            }
            17 -> {
                val definition = o as BeanDefinition<*>
                // Appends SyncTrigger to the definition's extra types; the existing types are kept
                // because this adds to the set rather than replacing it.
                definition.secondaryTypes = definition.secondaryTypes + SyncTrigger::class
                Unit
            }
            18 -> {
                // Nullable: a null progress is logged as "progress: null".
                val progress = o as Int?
                Timber.d("progress: $progress")
                Unit
            }
            19 -> {
                val module = o as Module
                val controllerFactory = DefinitionFactories(2)
                val rootScope = ScopeRegistry.rootScopeQualifier
                val factoryKind = Kind.Factory
                val controllerInstance =
                    hd0_2.p(BeanDefinition(rootScope, ViewModelController::class, null, controllerFactory, factoryKind), module)
                t1_2.z(KoinDefinition(module, controllerInstance), null)
                val infoFactory = DefinitionFactories(3)
                val infoInstance =
                    hd0_2.p(BeanDefinition(rootScope, TemplateInfoViewModel::class, null, infoFactory, factoryKind), module)
                t1_2.z(KoinDefinition(module, infoInstance), null)
                val categoriesFactory = DefinitionFactories(4)
                val categoriesInstance =
                    hd0_2.p(BeanDefinition(rootScope, CategoriesViewModel::class, null, categoriesFactory, factoryKind), module)
                t1_2.z(KoinDefinition(module, categoriesInstance), null)
                val previewFactory = DefinitionFactories(5)
                val previewInstance =
                    hd0_2.p(BeanDefinition(rootScope, TemplatePreviewViewModel::class, null, previewFactory, factoryKind), module)
                t1_2.z(KoinDefinition(module, previewInstance), null)
                val sessionScope = TypeQualifier(UserSessionScope::class)
                val storeFactory = ScopedDefinitionFactories(24)
                val scopedKind = Kind.Scoped
                val storeDefinition =
                    BeanDefinition(sessionScope, CategoryTemplatesStore::class, null, storeFactory, scopedKind)
                // The store is scoped to UserSessionScope, so it lives only while a session scope
                // is open.
                module.indexPrimaryType(ScopedInstanceFactory(storeDefinition, true))
                // Records UserSessionScope on this module as well; dispatcher 25 adds the same
                // qualifier.
                module.scopes.add(sessionScope)
                Unit
            }
            20 -> SerialDescriptorsKt.a(o as ClassSerialDescriptorBuilder)
            21 -> SerialDescriptorsKt.b(o as ClassSerialDescriptorBuilder)
            22 -> JsonElementSerializer.a(o as ClassSerialDescriptorBuilder)
            23 -> JsonObject.b(o as Map.Entry<*, *>)
            24 -> {
                val module = o as Module
                val trackerFactory = ScopedDefinitionFactories(25)
                val rootScope = ScopeRegistry.rootScopeQualifier
                val singletonKind = Kind.Singleton
                val trackerDefinition =
                    BeanDefinition(rootScope, AnalyticsTracker::class, null, trackerFactory, singletonKind)
                // AnalyticsTracker is a singleton, so every consumer shares one instance.
                module.indexPrimaryType(SingleInstanceFactory(trackerDefinition))
                val searchFactory = DefinitionFactories(6)
                val factoryKind = Kind.Factory
                val searchInstance =
                    hd0_2.p(BeanDefinition(rootScope, TemplateSearchViewModel::class, null, searchFactory, factoryKind), module)
                t1_2.z(KoinDefinition(module, searchInstance), null)
                val listFactory = DefinitionFactories(7)
                val listInstance =
                    hd0_2.p(BeanDefinition(rootScope, TemplateListViewModel::class, null, listFactory, factoryKind), module)
                t1_2.z(KoinDefinition(module, listInstance), null)
                val detailFactory = DefinitionFactories(8)
                val detailInstance =
                    hd0_2.p(BeanDefinition(rootScope, TemplateDetailViewModel::class, null, detailFactory, factoryKind), module)
                t1_2.z(KoinDefinition(module, detailInstance), null)
                val cacheFactory = ScopedDefinitionFactories(26)
                // TemplateCache is also a singleton in the root scope.
                k1.a_2.x(BeanDefinition(rootScope, TemplateCache::class, null, cacheFactory, singletonKind), module)
                Unit
            }
            25 -> {
                val module = o as Module
                val accountFactory = DefinitionFactories(15)
                val rootScope = ScopeRegistry.rootScopeQualifier
                val singletonKind = Kind.Singleton
                val accountInstance =
                    k1.a_2.q(BeanDefinition(rootScope, AccountManager::class, null, accountFactory, singletonKind), module)
                t1_2.z(KoinDefinition(module, accountInstance), null)
                val projectsFactory = DefinitionFactories(16)
                val projectsInstance = k1.a_2.q(
                    BeanDefinition(rootScope, ProjectsRepositoryImpl::class, null, projectsFactory, singletonKind),
                    module
                )
                val projectsDefinition = KoinDefinition(module, projectsInstance)
                t1_2.z(projectsDefinition, null)
                // Links the singleton ProjectsRepositoryImpl to ProjectsRepository; the same
                // pattern follows for favorites, media and exports.
                kl0.g_2.g(projectsDefinition, ProjectsRepository::class)
                val favoritesFactory = DefinitionFactories(17)
                val favoritesInstance = k1.a_2.q(
                    BeanDefinition(rootScope, FavoritesRepositoryImpl::class, null, favoritesFactory, singletonKind),
                    module
                )
                val favoritesDefinition = KoinDefinition(module, favoritesInstance)
                t1_2.z(favoritesDefinition, null)
                kl0.g_2.g(favoritesDefinition, FavoritesRepository::class)
                val mediaFactory = DefinitionFactories(18)
                val mediaInstance = k1.a_2.q(
                    BeanDefinition(rootScope, MediaRepositoryImpl::class, null, mediaFactory, singletonKind),
                    module
                )
                val mediaDefinition = KoinDefinition(module, mediaInstance)
                t1_2.z(mediaDefinition, null)
                kl0.g_2.g(mediaDefinition, MediaRepository::class)
                val exportsFactory = DefinitionFactories(19)
                val exportsInstance = k1.a_2.q(
                    BeanDefinition(rootScope, ExportsRepositoryImpl::class, null, exportsFactory, singletonKind),
                    module
                )
                val exportsDefinition = KoinDefinition(module, exportsInstance)
                t1_2.z(exportsDefinition, null)
                kl0.g_2.g(exportsDefinition, ExportsRepository::class)
                val accountViewModelFactory = DefinitionFactories(10)
                val factoryKind = Kind.Factory
                val accountViewModelInstance = hd0_2.p(
                    BeanDefinition(rootScope, AccountViewModel::class, null, accountViewModelFactory, factoryKind),
                    module
                )
                t1_2.z(KoinDefinition(module, accountViewModelInstance), null)
                val projectsUseCaseFactory = DefinitionFactories(11)
                // The use cases are Factory definitions linked to their interfaces, so each lookup
                // gets a new implementation.
                kl0.g_2.g(
                    j0_2.e(
                        module,
                        hd0_2.p(
                            BeanDefinition(rootScope, ProjectsUseCaseImpl::class, null, projectsUseCaseFactory, factoryKind),
                            module
                        ),
                        null
                    ),
                    ProjectsUseCase::class
                )
                val profileFactory = DefinitionFactories(12)
                val profileInstance = hd0_2.p(
                    BeanDefinition(rootScope, ProfileViewModel::class, null, profileFactory, factoryKind),
                    module
                )
                t1_2.z(KoinDefinition(module, profileInstance), null)
                val favoritesUseCaseFactory = DefinitionFactories(13)
                kl0.g_2.g(
                    j0_2.e(
                        module,
                        hd0_2.p(
                            BeanDefinition(rootScope, FavoritesUseCaseImpl::class, null, favoritesUseCaseFactory, factoryKind),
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
                            BeanDefinition(rootScope, MediaUseCaseImpl::class, null, mediaUseCaseFactory, factoryKind),
                            module
                        ),
                        null
                    ),
                    MediaUseCase::class
                )
                // Declares the "UserScope" scope; its contents come from dispatcher 26, which
                // reads the qualifier and module from the scope DSL.
                module.scope(s0_2.x("UserScope"), LambdaDispatcher(26))
                val sessionScope = TypeQualifier(UserSessionScope::class)
                val cacheFactory = ScopedDefinitionFactories(27)
                val scopedKind = Kind.Scoped
                val cacheDefinition =
                    BeanDefinition(sessionScope, UserSessionCache::class, null, cacheFactory, scopedKind)
                // UserSessionCache and UserSession share UserSessionScope and are dropped when it
                // closes.
                module.indexPrimaryType(ScopedInstanceFactory(cacheDefinition, true))
                val sessionFactory = ScopedDefinitionFactories(28)
                val sessionDefinition =
                    BeanDefinition(sessionScope, UserSession::class, null, sessionFactory, scopedKind)
                val sessionInstance = ScopedInstanceFactory(sessionDefinition, true)
                module.indexPrimaryType(sessionInstance)
                // Closes the user session when its scope is closed
                val onClose = LambdaDispatcher(27)
                val callbacks = Callbacks(onClose)
                sessionInstance.a_3.g = callbacks
                // Records the session scope qualifier once all of its definitions exist.
                module.scopes.add(sessionScope)
                Unit
            }
            26 -> {
                val scopeDsl = o as ScopeDSL
                val cacheFactory = ScopedDefinitionFactories(29)
                val scopeQualifier = scopeDsl.a
                val scopedKind = Kind.Scoped
                val cacheDefinition =
                    BeanDefinition(scopeQualifier, UserDataCache::class, null, cacheFactory, scopedKind)
                val cacheInstance = ScopedInstanceFactory(cacheDefinition, true)
                val module = scopeDsl.b
                module.indexPrimaryType(cacheInstance)
                val boundType = Clearable::class
                val definition = cacheInstance.a_3
                // Adds Clearable to the definition's extra types before the key is built from it;
                // both steps must agree on Clearable.
                definition.secondaryTypes = definition.secondaryTypes + boundType
                val qualifier = definition.qualifier
                val definitionScope = definition.scopeQualifier
                // Mapping key: "<bound type name>:<qualifier or empty>:<scope qualifier>"
                val key = StringBuilder()
                    .append(boundType.getFullName())
                    .append(':')
                    .append(qualifier?.value ?: "")
                    .append(':')
                    .append(definitionScope)
                    .toString()
                // Registers cacheInstance a second time under the composite key, beside its own
                // UserDataCache registration.
                module.saveMapping(key, cacheInstance)
                Unit
            }
            27 -> {
                // A null session is ignored, so closing a scope whose session was never created
                // does nothing.
                val session = o as UserSession?
                session?.close()
                Unit
            }
            28 -> {
                val module = o as Module
                val apiFactory = InspirationDefinitions(0)
                val rootScope = ScopeRegistry.rootScopeQualifier
                val factoryKind = Kind.Factory
                val apiDefinition = BeanDefinition(rootScope, InspirationApi::class, null, apiFactory, factoryKind)
                // InspirationApi is a factory definition, so a new instance is built on every
                // lookup.
                module.indexPrimaryType(FactoryInstanceFactory(apiDefinition))
                val repositoryFactory = DefinitionFactories(20)
                kl0.g_2.g(
                    j0_2.e(
                        module,
                        hd0_2.p(
                            BeanDefinition(rootScope, InspirationRepositoryImpl::class, null, repositoryFactory, factoryKind),
                            module
                        ),
                        null
                    ),
                    InspirationRepository::class
                )
                val searchFactory = DefinitionFactories(21)
                // SearchDelegate is looked up through SearchDelegateApi.
                kl0.g_2.g(
                    j0_2.e(
                        module,
                        hd0_2.p(BeanDefinition(rootScope, SearchDelegate::class, null, searchFactory, factoryKind), module),
                        null
                    ),
                    SearchDelegateApi::class
                )
                Unit
            }
            else -> {
                // Same contract as id 11: at least two numbers, and a shorter list throws
                // IndexOutOfBoundsException. For example, [0, 8] gives l0.w_2(0, 8).
                val list = o as List<*>
                l0.w_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }
}
