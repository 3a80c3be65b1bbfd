/*
 * Implements one ValueCallback whose invoke switches on kind, so each instance acts as one of many
 * unrelated callbacks: module assembly and dependency registration, selectors that read a name or
 * id from an item, walkers that step one level along a context, destination or view chain, a
 * view-tag lookup for a navigation controller, inset and anchor configurators, and property
 * setters. An instance holds no state besides kind, so a given kind always runs the same body.
 * Kinds 18 and 19 create further instances (17 and 20) and pass them on as nested callbacks. Each
 * cast throws ClassCastException if the argument is not the type the chosen kind expects.
 */
package app.di9

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import anchors.AnchorsBuilder
import app.aiimage.customize.AIImageCustomizeViewModel
import app.aiimage.customize.AiImageApi
import mivovia.customize.mvi.MivoViaCustomizeViewModel
import app.mivovia.screen.MivoViaVideoTypeViewModel
import cloud.CloudProjectItemState
import solnevik.GenAIGeneratingProjectUiItem
import app.config4.ConfigModuleHolder
import app.di.service.ServiceModuleHolder
import app.genai.credits.CreditGateViewModel
import app.imaging.ImageUtils
import app.koin.definitions.NavigationSuiteItemState
import app.navigation.NavController2
import app.navigation.NavDestination
import app.navigation.NavGraphDestination
import app.navigation.NavigationViewModel
import app.serialization.SerializerConfigHolder
import app.settings2.AppSettings
import startup.StartupHolder
import ui.layout.LazyItemsSource
import app.ui.templates.ReflectionUtils
import app.ui5.ProjectUiKt
import app.ui6.ContentLayout
import app.ui6.DragListener
import app.ui6.ModalSheetHost
import app.ui6.SheetStateValue
import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R
import common.FactoryLambda
import common.ScrollPositionState
import definition.BeanDefinition
import definition.InstanceKind
import definition.ScopeFactory
import features.FeatureModuleHolder
import functions.ValueCallback
import insets.InsetTypeBuilder
import insets.InsetterBuilder
import java.lang.ref.WeakReference
import modifiers.PropertyHelpers
import modifiers.PropertyReceiver
import modules.Module
import qualifier.TypeQualifier
import registry.QualifierDefaults
import screens.ScreenModuleHolder
import sounds.SoundsScreenState
import definitions.DefinitionFactory
import wiring.FactoryModuleHolder

// One callback class shared by many small lambdas; kind selects which body runs.
class ModuleLambda(val kind: Int) : ValueCallback {
    /**
     * Kinds that return Unit are run only for their side effects; the others return a derived
     * value such as a key, a parent, a context, a new instance or null.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val m = o as Module
            // Modules are appended one at a time in this order, so includedModules lists the
            // serializer config module first and the feature module last.
            m.includedModules += arrayOf<Module>(SerializerConfigHolder.module)
            m.includedModules += arrayOf<Module>(StartupHolder.module)
            m.includedModules += arrayOf<Module>(ConfigModuleHolder.module)
            m.includedModules += arrayOf<Module>(FactoryModuleHolder.module)
            m.includedModules += arrayOf<Module>(AppSettings.module)
            m.includedModules += arrayOf<Module>(ScreenModuleHolder.module)
            m.includedModules += arrayOf<Module>(ServiceModuleHolder.module)
            m.includedModules += arrayOf<Module>(FeatureModuleHolder.module)
            Unit
        }
        1 -> {
            // Expects a list whose element 0 is an Int and element 1 a Float; a shorter list
            // throws IndexOutOfBoundsException and other element types throw ClassCastException.
            // The whole list is also passed to SoundsScreenState along with 4.
            val pair = o as List<*>
            val id = pair[0] as Int
            val seconds = pair[1] as Float
            ScrollPositionState(
                id,
                seconds,
                SoundsScreenState(pair, 4)
            )
        }
        2 -> {
            val m = o as Module
            // Registers MivoViaVideoTypeViewModel as a factory under the root qualifier, and its
            // scope factory is configured before the next definition is built.
            val vmDef = ReflectionUtils.buildWithInitializer(
                BeanDefinition(
                    QualifierDefaults.rootQualifier,
                    MivoViaVideoTypeViewModel::class,
                    null,
                    DefinitionFactory(20),
                    InstanceKind.Factory
                ),
                m
            )
            ImageUtils.applyConfig(ScopeFactory(m, vmDef), null)
            // One AiImageApi type qualifier is shared by the CreditGateViewModel and
            // AIImageCustomizeViewModel definitions, and it is added to the module's scopes only
            // after both are registered.
            val imgType = TypeQualifier(AiImageApi::class)
            val vmDef2 = ReflectionUtils.buildWithInitializer(
                BeanDefinition(
                    imgType,
                    CreditGateViewModel::class,
                    null,
                    DefinitionFactory(21),
                    InstanceKind.Factory
                ),
                m
            )
            ImageUtils.applyConfig(ScopeFactory(m, vmDef2), null)
            i90.v(
                BeanDefinition(
                    imgType,
                    AIImageCustomizeViewModel::class,
                    null,
                    FactoryLambda(1),
                    InstanceKind.Factory
                ),
                m
            )
            m.scopes += imgType
            i90.v(
                BeanDefinition(
                    QualifierDefaults.rootQualifier,
                    MivoViaCustomizeViewModel::class,
                    null,
                    FactoryLambda(2),
                    InstanceKind.Factory
                ),
                m
            )
            Unit
        }
        // Kinds 3, 5 and 7 each return one identifying property of the item they receive.
        3 -> (o as NavigationSuiteItemState).name
        4 -> Unit
        5 -> (o as CloudProjectItemState).id
        6 -> {
            LazyItemsSource.addItem(o as LazyItemsSource, 4, ProjectUiKt.noProjectsContent)
            Unit
        }
        7 -> (o as GenAIGeneratingProjectUiItem).id
        // A ContextWrapper yields its base context and any other Context yields null, so applying
        // this repeatedly ends with null after the innermost context.
        8, 9 -> (o as Context).let { if (it is ContextWrapper) it.baseContext else null }
        10 -> NavigationViewModel()
        11 -> (o as Context).let { if (it is ContextWrapper) it.baseContext else null }
        12 -> o as? Activity
        13 -> (o as NavDestination).parent
        14 -> {
            val dest = o as NavDestination
            // Only a graph destination has a start node, which is found in the graph's own index
            // by its startId; any other destination gives null.
            if (dest is NavGraphDestination) (dest as NavGraphDestination).index.findNode((dest as NavGraphDestination).index.startId) else null
        }
        // Gives null at the top of the view tree, or when the parent is a ViewParent that is not a
        // View.
        15 -> (o as View).parent as? View
        16 -> {
            val v = o as View
            val tag = v.getTag(R.id.nav_controller_view_tag)
            // The controller may be stored either wrapped in a WeakReference or directly; a
            // cleared reference or any other tag gives null.
            when (tag) {
                is WeakReference<*> -> tag.get() as NavController2?
                is NavController2 -> tag
                else -> null
            }
        }
        17 -> {
            val c = o as InsetTypeBuilder
            InsetTypeBuilder.padding(c, true, true, false, 15)
            Unit
        }
        18 -> {
            val ins = o as InsetterBuilder
            // Passes a new kind-17 callback as the nested configurator; kind 19 does the same with
            // kind 20, whose body matches kind 17.
            InsetterBuilder.type(ins, true, false, ModuleLambda(17), 253)
            Unit
        }
        19 -> {
            val ins = o as InsetterBuilder
            InsetterBuilder.type(ins, true, false, ModuleLambda(20), 253)
            Unit
        }
        20 -> {
            val c = o as InsetTypeBuilder
            InsetTypeBuilder.padding(c, true, true, false, 15)
            Unit
        }
        21 -> {
            val frame = o as AnchorsBuilder
            // END comes from the high 32 bits of the packed layout size, converted to float. For
            // example, a packed value of (1080L shl 32) or 1920 gives 1080.0f. START is fixed at
            // 0.
            frame.setAnchor(DragListener.END, (frame.layoutSize().packedValue() shr 32).toInt().toFloat())
            frame.setAnchor(DragListener.START, 0.0f)
            Unit
        }
        22 -> {
            val receiver = o as PropertyReceiver
            // Kinds 22 and 25 set type 0, kinds 26 and 27 set type 1, and kinds 23 and 24 mark the
            // receiver.
            PropertyHelpers.setType(receiver, 0)
            Unit
        }
        23 -> {
            val receiver = o as PropertyReceiver
            PropertyHelpers.mark(receiver)
            Unit
        }
        24 -> {
            val receiver = o as PropertyReceiver
            PropertyHelpers.mark(receiver)
            Unit
        }
        25 -> {
            val receiver = o as PropertyReceiver
            PropertyHelpers.setType(receiver, 0)
            Unit
        }
        26 -> {
            val receiver = o as PropertyReceiver
            PropertyHelpers.setType(receiver, 1)
            Unit
        }
        27 -> {
            val receiver = o as PropertyReceiver
            PropertyHelpers.setType(receiver, 1)
            Unit
        }
        28 -> {
            val receiver = o as PropertyReceiver
            ContentLayout.edgePadding
            Unit
        }
        else -> {
            // Every kind not matched above ends here and returns true, including negative kinds
            // and any kind from 29 up. The argument must be a SheetStateValue or the cast throws.
            val state = o as SheetStateValue
            ModalSheetHost.sheetPadding
            true
        }
    }
}
