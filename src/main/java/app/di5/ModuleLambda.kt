/*
 * A single function class whose id selects one of many unrelated bodies for invoke. Ids 0, 3, 13
 * and 14 build the Koin graph: 0 composes the feature modules, 3 and 13 register root-scope
 * definitions, and 14 registers root-scope definitions and declares EditorScope by passing
 * ModuleLambda(15) as its scope block. Several ids are one-step helpers: unwrapping a
 * ContextWrapper, moving to a NavDestination's parent or a graph's start node, or to a View's
 * parent. Every body first casts arg to the type it expects, so an argument of the wrong type, or
 * null for a non-null type, fails with an exception.
 */
package app.di5

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.account2.LoginRequest
import app.api.EditorApi
import app.api.MediaApi
import app.api.ProjectDataApi
import app.api.TtsApi
import app.config2.SharedConfig
import app.config5.ConfigHolder
import app.defaults.AppDefaults
import app.di.core.coreModule
import app.di.data.dataModule
import app.di.domain.domainModule
import app.di.media.mediaModule
import app.di.network.networkModule
import app.di.storage.storageModule
import app.di.ui.uiModule
import app.di.viewmodel.viewModelModule
import app.di6.DiDefinitions
import app.editor.project.EditorPreferences
import app.editor.project.EditorSession
import app.editor.project.ExportController
import app.editor.project.MediaScreenBuilder
import app.editor.project.ProjectEditorViewModel
import app.editor.project.ProjectListStore
import app.editor.project.SoundsRepository
import app.editor.screens.ProjectValidator
import app.files.FileCleaner
import app.files.FileManager
import app.layout2.AppSession
import app.project.event.ProjectEventHandler
import app.strings.StringResolver
import app.templates.TemplateCategoryApi
import app.util5.CollectionUtils
import app.videoexport.VideoExportViewModel
import app.videos.Editor
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.jalvomex.R
import fontloader.DragCallback
import fontloader.FontCache
import fontloader.FontConfig
import fontloader.FontRepository
import koinmodules.ModuleDefinitions
import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import java.lang.ref.WeakReference

/** Shared function object; [id] selects which body runs. */
class ModuleLambda(val id: Int) : (Any?) -> Any? {

    /**
     * The callback is neither stored nor called; instances built this way always get id 27, whose
     * body passes 1.0f to the argument's c.
     */
    constructor(callback: () -> Any?) : this(27)

    /**
     * Dispatches only on id and keeps no state between calls, so one instance can be invoked any
     * number of times. Any id outside 0 to 28 falls to the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                // The eight modules are only included, not loaded here; their definitions take
                // effect when this module is loaded into Koin.
                val module = arg as Module
                module.includes(coreModule)
                module.includes(networkModule)
                module.includes(dataModule)
                module.includes(domainModule)
                module.includes(storageModule)
                module.includes(mediaModule)
                module.includes(uiModule)
                module.includes(viewModelModule)
                return Unit
            }
            1 -> {
                // The list must hold an Int at index 0, a Float at index 1 and an Int at index 2.
                // The first two are read and cast now; the third is read only when the callee runs
                // the lambda, so a short list can fail later, or never.
                val list = arg as List<*>
                val intValue = list[0] as Int
                val floatValue = list[1] as Float
                return o0.b_2(intValue, floatValue) { list[2] as Int }
            }
            // Koin's createScope with a type argument creates a new scope qualified by the
            // StringResolver type.
            2 -> return (arg as Koin).createScope<StringResolver>()
            3 -> {
                val module = arg as Module
                val root = ScopeRegistry.rootScopeQualifier
                // Factory definitions in the root scope create a new instance on every get.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ProjectEventHandler::class, null, DiDefinitions(6, 0), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, VideoExportViewModel::class, null, DiDefinitions(7, 0), Kind.Factory)))
                hd0_2.v(BeanDefinition(root, Editor::class, null, DiDefinitions(8, 0), Kind.Factory), module)
                return Unit
            }
            4 -> {
                val context = arg as Context
                // Returns the wrapped context, or null for a context that is not a ContextWrapper,
                // so applying this repeatedly stops at the innermost context.
                return if (context is ContextWrapper) context.baseContext else null
            }
            5 -> {
                val context = arg as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            6 -> {
                arg as CreationExtras
                return o9.n_2()
            }
            7 -> {
                val context = arg as Context
                // Same result as bodies 4 and 5, written with a safe call.
                val wrapper = if (context is ContextWrapper) context else null
                return wrapper?.baseContext
            }
            8 -> {
                val context = arg as Context
                // Returns the context itself only if it is an Activity; a wrapper around an
                // Activity yields null.
                return if (context is Activity) context else null
            }
            // Null for a destination with no parent graph.
            9 -> return (arg as NavDestination).parent
            10 -> {
                val destination = arg as NavDestination
                // Only a NavGraph has a start destination; a plain destination gives null.
                // findNode also gives null when no node has that id.
                return if (destination is NavGraph) destination.findNode(destination.startDestinationId) else null
            }
            11 -> {
                val view = arg as View
                val parent = view.parent
                // The top view's parent is a ViewParent that is not a View, so the result is null
                // there.
                return if (parent is View) parent else null
            }
            12 -> {
                val view = arg as View
                val tag = view.getTag(R.id.nav_controller_view_tag)
                // The nav controller tag may hold a WeakReference or the NavController itself. A
                // cleared reference gives null; a reference to anything other than a NavController
                // fails the cast.
                return if (tag is WeakReference<*>) {
                    tag.get() as NavController?
                } else if (tag is NavController) {
                    tag
                } else {
                    null
                }
            }
            13 -> {
                val module = arg as Module
                val root = ScopeRegistry.rootScopeQualifier
                // Singleton definitions in the root scope keep one instance per Koin container
                // once it is created.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, AppSession::class, null, DiDefinitions(9, 0), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, FileManager::class, null, DiDefinitions(10, 0), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, FileCleaner::class, null, DiDefinitions(11, 0), Kind.Singleton)))
                hd0_2.v(BeanDefinition(root, LoginRequest::class, null, DiDefinitions(12, 0), Kind.Factory), module)
                return Unit
            }
            14 -> {
                val module = arg as Module
                val root = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ProjectEditorViewModel::class, null, DiDefinitions(22, 0), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, TemplateCategoryApi::class, null, ModuleDefinitions(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, FontRepository::class, null, ModuleDefinitions(2), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ExportController::class, null, DiDefinitions(13, 0), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, MediaScreenBuilder::class, null, DiDefinitions(14, 0), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, SoundsRepository::class, null, DiDefinitions(15, 0), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ProjectListStore::class, null, DiDefinitions(16, 0), Kind.Factory)))
                // The cast holds at run time because an extension lambda is a one-argument
                // function, and body 15 casts its argument to ScopeDSL and returns Unit.
                @Suppress("UNCHECKED_CAST")
                module.scope(named("EditorScope"), ModuleLambda(15) as ScopeDSL.() -> Unit)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, EditorApi::class, null, DiDefinitions(17, 0), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, MediaApi::class, null, DiDefinitions(18, 0), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, TtsApi::class, null, DiDefinitions(25, 0), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ProjectDataApi::class, null, DiDefinitions(26, 0), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, SharedConfig::class, null, DiDefinitions(27, 0), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ConfigHolder::class, null, DiDefinitions(28, 0), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, AppDefaults::class, null, DiDefinitions(29, 0), Kind.Singleton)))
                CollectionUtils.registerSingleton(BeanDefinition(root, EditorPreferences::class, null, ModuleDefinitions(0), Kind.Singleton), module)
                return Unit
            }
            15 -> {
                val scopeDsl = arg as ScopeDSL
                val module = scopeDsl.module
                val scopeQualifier = scopeDsl.scopeQualifier
                // EditorSession is a factory, so each get inside the scope gives a new instance,
                // while the four Scoped definitions below give one instance per scope instance.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, EditorSession::class, null, DiDefinitions(19, 0), Kind.Factory)))
                module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scopeQualifier, FontCache::class, null, DiDefinitions(20, 0), Kind.Scoped), true))
                module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scopeQualifier, FontConfig::class, null, DiDefinitions(21, 0), Kind.Scoped), true))
                module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scopeQualifier, DragCallback::class, null, DiDefinitions(23, 0), Kind.Scoped), true))
                module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scopeQualifier, ProjectValidator::class, null, DiDefinitions(24, 0), Kind.Scoped), true))
                return Unit
            }
            16 -> {
                val scope = arg as j3.k0_2
                // Uses the upper 32 bits of the Long from u(). For example, 0x0000000500000003
                // shifted right by 32 gives 5.
                scope.c(p1.h_2.e, (scope.a().u() shr 32).toInt())
                scope.c(p1.h_2.d, 0.0f)
                return Unit
            }
            17 -> {
                // Bodies 17 and 20 are identical, as are 18, 19 and 25, and 21 and 22.
                r3.y_2.i(arg as r3.b0_2, 0)
                return Unit
            }
            18 -> {
                r3.y_2.k(arg as r3.b0_2)
                return Unit
            }
            19 -> {
                r3.y_2.k(arg as r3.b0_2)
                return Unit
            }
            20 -> {
                r3.y_2.i(arg as r3.b0_2, 0)
                return Unit
            }
            21 -> {
                r3.y_2.i(arg as r3.b0_2, 1)
                return Unit
            }
            22 -> {
                r3.y_2.i(arg as r3.b0_2, 1)
                return Unit
            }
            23 -> {
                arg as r3.b0_2
                p1.z1_2.a
                return Unit
            }
            24 -> {
                arg as p1.a7_2
                p1.y2_2.a
                // Always returns true, whatever the argument holds.
                return true
            }
            25 -> {
                r3.y_2.k(arg as r3.b0_2)
                return Unit
            }
            26 -> {
                (arg as r3.b0_2).b(r3.w_2.x, Unit)
                return Unit
            }
            27 -> {
                (arg as p2.k0_2).c(1.0f)
                return Unit
            }
            28 -> {
                // Does nothing beyond the cast, which still fails for an argument of any other
                // type.
                arg as r3.b0_2
                return Unit
            }
            else -> {
                // Any id not matched above, negative or above 28, runs this body with 4.
                r3.y_2.i(arg as r3.b0_2, 4)
                return Unit
            }
        }
    }
}
