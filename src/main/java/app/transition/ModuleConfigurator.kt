/*
 * Dispatches on caseId so that one callable class can serve as many small lambdas: layout
 * callbacks that hand further instances to LayoutFlags.updateFlags, Koin module bodies that
 * register definitions, a definition option, JSON builder settings, a scope-close release hook,
 * and selectors that return ids, tab codes, enum names or the input itself. Cases build new
 * instances with other ids and pass them on as callbacks: 8 uses 9 as options and 25 uses 26 as
 * onClose. Each case first casts its input to the type it expects, so a non-null input of another
 * type throws ClassCastException. Cases with no result return Unit.
 */
package app.transition

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import app.abtest.AbTestFlagProvider
import app.abtest.AbTestFlags
import app.account2.AuthStateHolder
import app.account2.CaptchaInterceptor
import app.account2.DragCallback
import app.account2.ExamSource
import app.account2.ImageItem
import app.account2.NoEffect
import app.account2.UserApiService
import app.account2.UserSessionManager
import ai.generation.AIStyleModel
import app.mivovia.customize.MivoViaCustomizeViewModel
import api.ProjectApi
import api.SubscriptionApi
import app.api.TokenApi
import api.UserAccountApi
import api.UserAuthApi
import app.async.AppCoroutineScope
import app.async.Producer
import app.book.model.StatusEnum
import app.collect.CollectionUtils
import app.common.state.AppState
import app.config3.AuthQualifiers
import app.config3.KoinDefinitions
import app.config3.ModuleQualifier
import app.definitions.FactoryDefinitions
import app.di.factories.DefinitionFactory
import app.display.DisplayItem
import app.exam.ExamRepository
import app.gallery.save.MediaSaver
import app.http.RetrofitOptions
import app.json.JsonParser
import app.layout.LayoutFlags
import app.layout.TypeInsetsBuilder
import app.list.GenAiStyleComposables
import app.list.StyleTab
import app.locale.LocaleManager
import app.locale.SettingsStore
import app.projects3.Api
import app.refill.RefillHandler
import app.refresh.RefreshApi
import app.render.RenderPipeline
import app.session.SessionApi
import viewmodel.FileStorage
import app.strings.StringResolver
import app.sync4.SyncManager
import app.template.Template
import app.timeline.PendingFrame
import app.util.TypedHelper
import app.value.TextValue
import com.google.android.gms.internal.ads.hd0_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.onClose

// Function object whose behaviour is selected by caseId.
class ModuleConfigurator(val caseId: Int) : (Any?) -> Any? {

    /**
     * Needed because this object is cast to BeanDefinition<Any>.() -> Unit and to (Any?) -> Unit,
     * and a KClass is cast to KClass<Any>. Erasure means none of these casts can be checked at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any?): Any? {
        // There is no check for range: any caseId other than 0 to 28 falls through to the
        // DisplayItem branch at the end.
        return when (caseId) {
            // Cases 0, 3, 11 and 15 only cast and return Unit. They act as no-op callbacks, but
            // they still fail if the input has the wrong type.
            0 -> {
                val receiver = input as PendingFrame
                Unit
            }
            1 -> {
                val receiver = input as LayoutFlags
                // Passes a fresh instance with caseId 2, so updateFlags can later apply case 2 to
                // a TypeInsetsBuilder. The booleans and the trailing integer go through unchanged.
                LayoutFlags.updateFlags(receiver, true, false, ModuleConfigurator(2), 253)
                Unit
            }
            2 -> {
                val receiver = input as TypeInsetsBuilder
                // Cases 2, 7, 17, 20 and 24 make this same call. Cases 4 and 21 pass all false
                // with 79 instead of 15.
                TypeInsetsBuilder.setEdges(receiver, true, true, false, 15)
                Unit
            }
            3 -> {
                val receiver = input as Int
                Unit
            }
            4 -> {
                val receiver = input as TypeInsetsBuilder
                TypeInsetsBuilder.setEdges(receiver, false, false, false, 79)
                Unit
            }
            5 -> {
                val receiver = input as LayoutFlags
                // The callback pairs are 1→2, 5→7, 6→4, 16→20, 18→21, 19→17, and 22→23 then 24.
                // Changing one case therefore changes every caller that hands it on.
                LayoutFlags.updateFlags(receiver, true, false, ModuleConfigurator(7), 253)
                Unit
            }
            6 -> {
                val receiver = input as LayoutFlags
                LayoutFlags.updateFlags(receiver, true, false, ModuleConfigurator(4), 253)
                Unit
            }
            7 -> {
                val receiver = input as TypeInsetsBuilder
                TypeInsetsBuilder.setEdges(receiver, true, true, false, 15)
                Unit
            }
            8 -> {
                val receiver = input as Module
                // Module body that registers each definition in the root scope. Koin keys
                // definitions by type and qualifier, so repeated types carry distinct named
                // qualifiers: RenderPipeline three times (Base, CertValidated, Auth) and
                // RetrofitOptions twice (Base, NoAuth). Dropping a qualifier would make two
                // definitions collide.
                val root = ScopeRegistry.rootScopeQualifier
                val singleton = Kind.Singleton
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, Producer::class, null, KoinDefinitions(4), singleton)))
                // Only FileStorage and AppState use the factory kind, so each lookup gets a new
                // instance. Every other definition here is singleton-kind and is created once.
                val factory = Kind.Factory
                receiver.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, FileStorage::class, null, FactoryDefinitions(27), factory)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, UserSessionManager::class, null, KoinDefinitions(7), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ExamSource::class, null, KoinDefinitions(8), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, AppCoroutineScope::class, null, KoinDefinitions(9), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, DragCallback::class, null, KoinDefinitions(10), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, UserAuthApi::class, null, KoinDefinitions(11), singleton)))
                CollectionUtils.registerSingle(BeanDefinition(root, JsonParser::class, null, KoinDefinitions(12), singleton), receiver)
                CollectionUtils.registerSingle(BeanDefinition(root, RenderPipeline::class, named(ModuleQualifier.Base), KoinDefinitions(13), singleton), receiver)
                CollectionUtils.registerSingle(BeanDefinition(root, RenderPipeline::class, named(ModuleQualifier.CertValidated), KoinDefinitions(14), singleton), receiver)
                CollectionUtils.registerSingle(BeanDefinition(root, RenderPipeline::class, named(ModuleQualifier.Auth), KoinDefinitions(15), singleton), receiver)
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, RetrofitOptions::class, named(AuthQualifiers.Base), KoinDefinitions(16), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ImageItem::class, null, KoinDefinitions(17), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, NoEffect::class, null, KoinDefinitions(18), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, CaptchaInterceptor::class, null, KoinDefinitions(19), singleton)))
                CollectionUtils.registerSingle(BeanDefinition(root, AuthStateHolder::class, null, KoinDefinitions(20), singleton), receiver)
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, RetrofitOptions::class, named(AuthQualifiers.NoAuth), KoinDefinitions(21), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, TypedHelper::class, null, KoinDefinitions(22), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, LocaleManager::class, null, FactoryDefinitions(25), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, SettingsStore::class, null, FactoryDefinitions(26), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ProjectApi::class, null, FactoryDefinitions(28), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, SubscriptionApi::class, null, FactoryDefinitions(29), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, UserApiService::class, null, KoinDefinitions(0), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, UserAccountApi::class, null, KoinDefinitions(1), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, TokenApi::class, null, KoinDefinitions(2), singleton)))
                // Case 9 is applied to the AbTestFlags definition through onOptions. It adds
                // AbTestFlagProvider as a secondary type, so the same singleton also resolves when
                // AbTestFlagProvider is requested.
                val options = ModuleConfigurator(9)
                val abTestFactory = CollectionUtils.registerSingleFactory(
                    BeanDefinition(root, AbTestFlags::class, null, DefinitionFactory(10), singleton),
                    receiver,
                )
                KoinDefinition(receiver, abTestFactory).onOptions(options as (BeanDefinition<Any>.() -> Unit))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, Api::class, null, KoinDefinitions(3), singleton)))
                receiver.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, MediaSaver::class, null, KoinDefinitions(5), singleton)))
                hd0_2.v(BeanDefinition(root, AppState::class, null, KoinDefinitions(6), factory), receiver)
                Unit
            }
            9 -> {
                val receiver = input as BeanDefinition<*>
                // Concatenating builds a new list that keeps any secondary types already present,
                // rather than replacing them.
                receiver.secondaryTypes = receiver.secondaryTypes + AbTestFlagProvider::class
                Unit
            }
            10 -> {
                val receiver = input as JsonBuilder
                // With kotlinx.serialization, unknown JSON keys are skipped instead of failing the
                // decode. Invalid values, such as null for a non-null property with a default,
                // fall back to that default. Null properties are omitted when encoding.
                receiver.ignoreUnknownKeys = true
                receiver.coerceInputValues = true
                receiver.explicitNulls = false
                Unit
            }
            11 -> {
                val template = input as Template
                Unit
            }
            12 -> {
                val model = input as AIStyleModel
                // Returns the model id. Cases 12 and 13 are identical.
                model.id
            }
            13 -> {
                val model = input as AIStyleModel
                model.id
            }
            14 -> {
                val tab = input as StyleTab
                // Returns whatever tabCode yields for the tab.
                GenAiStyleComposables.tabCode(tab)
            }
            15 -> {
                val v = input as TextValue
                Unit
            }
            16 -> {
                val receiver = input as LayoutFlags
                LayoutFlags.updateFlags(receiver, true, false, ModuleConfigurator(20), 253)
                Unit
            }
            17 -> {
                val receiver = input as TypeInsetsBuilder
                TypeInsetsBuilder.setEdges(receiver, true, true, false, 15)
                Unit
            }
            18 -> {
                val receiver = input as LayoutFlags
                LayoutFlags.updateFlags(receiver, true, false, ModuleConfigurator(21), 253)
                Unit
            }
            19 -> {
                val receiver = input as LayoutFlags
                LayoutFlags.updateFlags(receiver, true, false, ModuleConfigurator(17), 253)
                Unit
            }
            20 -> {
                val receiver = input as TypeInsetsBuilder
                TypeInsetsBuilder.setEdges(receiver, true, true, false, 15)
                Unit
            }
            21 -> {
                val receiver = input as TypeInsetsBuilder
                TypeInsetsBuilder.setEdges(receiver, false, false, false, 79)
                Unit
            }
            22 -> {
                val receiver = input as LayoutFlags
                // Makes two updateFlags calls in order on the same receiver. The first passes
                // flipped booleans, 251 and case 23, which resets before setting edges. The second
                // matches case 1 but uses case 24.
                LayoutFlags.updateFlags(receiver, false, true, ModuleConfigurator(23), 251)
                LayoutFlags.updateFlags(receiver, true, false, ModuleConfigurator(24), 253)
                Unit
            }
            23 -> {
                val receiver = input as TypeInsetsBuilder
                // Case 23 differs from case 24 only by this reset, which runs before setEdges.
                receiver.reset()
                TypeInsetsBuilder.setEdges(receiver, true, true, false, 15)
                Unit
            }
            24 -> {
                val receiver = input as TypeInsetsBuilder
                TypeInsetsBuilder.setEdges(receiver, true, true, false, 15)
                Unit
            }
            25 -> {
                val receiver = input as Module
                // Registers SyncManager as scoped to the scope qualified by the StringResolver
                // type, so one instance exists per such scope. It is also bound to ExamRepository,
                // and case 26 is attached to run when the scope closes.
                val scopeQualifier = TypeQualifier(StringResolver::class)
                val s = ScopedInstanceFactory(
                    BeanDefinition(scopeQualifier, SyncManager::class, null, DefinitionFactory(12), Kind.Scoped),
                    true,
                )
                receiver.indexPrimaryType(s)
                val m = KoinDefinition(receiver, s)
                m.onOptions(null)
                m.bind(ExamRepository::class as KClass<Any>)
                m.onClose(ModuleConfigurator(26) as (Any?) -> Unit)
                // Records the scope qualifier in the module's scope set alongside the definition
                // placed in it.
                receiver.scopes.add(scopeQualifier)
                Unit
            }
            26 -> {
                // Releases an instance when its scope is closed.
                val receiver = input as ExamRepository?
                if (receiver != null) {
                    // The branches are tested in order. An object that is both AutoCloseable and
                    // an ExecutorService therefore takes the first branch.
                    if (receiver is AutoCloseable) {
                        (receiver as SyncManager).close()
                    } else if (receiver is ExecutorService) {
                        // The shared ForkJoinPool common pool is skipped; only other executors are
                        // shut down here.
                        if (receiver !== ForkJoinPool.commonPool()) {
                            var terminated = receiver.isTerminated
                            if (!terminated) {
                                receiver.shutdown()
                                var interrupted = false
                                // Waits in one-day slices until the executor terminates. The first
                                // interrupt escalates to shutdownNow exactly once, and the loop
                                // then keeps waiting rather than giving up.
                                while (!terminated) {
                                    try {
                                        terminated = receiver.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (_: InterruptedException) {
                                        if (!interrupted) {
                                            receiver.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                // Restores the interrupt flag that the catch cleared, so the
                                // caller can still see that the thread was interrupted.
                                if (interrupted) Thread.currentThread().interrupt()
                            }
                        }
                    } else if (receiver is TypedArray) {
                        receiver.recycle()
                    } else if (receiver is MediaMetadataRetriever) {
                        receiver.release()
                    } else {
                        // Any remaining non-null type must be a MediaDrm, or
                        // IllegalArgumentException is thrown. A null input skips all branches and
                        // just returns Unit.
                        val drm = receiver as Any
                        if (drm !is MediaDrm) {
                            throw IllegalArgumentException()
                        }
                        drm.release()
                    }
                }
                Unit
            }
            27 -> {
                // Module body that registers only factories. SessionApi and
                // MivoViaCustomizeViewModel go in the root scope, and RefillHandler and RefreshApi
                // go in the StringResolver-typed scope. That scope qualifier is then added to the
                // module's scope set.
                val receiver = input as Module
                val root = ScopeRegistry.rootScopeQualifier
                val factory = Kind.Factory
                val d = hd0_2.p(BeanDefinition(root, SessionApi::class, null, DefinitionFactory(13), factory), receiver)
                KoinDefinition(receiver, d).onOptions(null)
                val scopeQualifier = TypeQualifier(StringResolver::class)
                val d1 = hd0_2.p(BeanDefinition(scopeQualifier, RefillHandler::class, null, DefinitionFactory(14), factory), receiver)
                KoinDefinition(receiver, d1).onOptions(null)
                hd0_2.v(BeanDefinition(scopeQualifier, RefreshApi::class, null, KoinDefinitions(26), factory), receiver)
                receiver.scopes.add(scopeQualifier)
                hd0_2.v(BeanDefinition(root, MivoViaCustomizeViewModel::class, null, KoinDefinitions(27), factory), receiver)
                Unit
            }
            28 -> {
                val receiver = input as StatusEnum
                // Returns the enum constant's declared name.
                receiver.name
            }
            else -> {
                // Identity selector for DisplayItem: it returns its input unchanged.
                val item = input as DisplayItem
                item
            }
        }
    }
}
