/*
 * Implements a single (Any?) -> Any? function whose body is fixed by caseId at construction.
 * invoke casts its one argument to the type each case expects, so an argument of the wrong type
 * throws ClassCastException. Cases 8 and 10 create more instances of this class (9, 11 and 12) and
 * pass them on as callbacks, which ties those bodies to the case that builds them. Cases 7, 10 and
 * 13 fill a module passed in. Cases 17, 18, 20, 21, 24, 25 and 27 rebuild a value from list
 * entries and return it. The other cases forward the argument and return Unit or the call's
 * result.
 */
package app.lambdas2

import androidx.lifecycle.d1_2
import app.action.RedwoodNavigationViewModel
import app.ai.AiImageApi
import app.clips.ClipCatalog
import app.defaults.AppDefaults
import defaults.DefaultInstances
import app.di.BaseModule
import app.di.DataModule
import app.di11.KoinAppModule
import app.locale.ServiceDefinitions
import app.di.SingletonFactory
import di.factories.FactoryModule
import app.di.modules.FeatureModule
import app.flags.FeatureFlags
import solnevik.GenAIGeneratingProjectUiItem
import app.di7.DependencyGraph
import quaverio.QuaveRioRepository
import app.coroutines4.ItemListStore
import app.registry.RegistryHolder
import app.screens2.RedwoodTemplateViewModel
import app.settings.AppConfig
import settings.SettingsHolder
import app.templates.TemplateCategoryDao
import app.templates.TemplateCategoryRepository
import app.tokens.ColorTokenHolder
import app.tracking.TrackingSource
import app.upload.UploadSession

// Several single-argument lambdas merged into one class; caseId selects the body.
class CaseDispatchLambda(val caseId: Int) : (Any?) -> Any? {

    /**
     * The callback is ignored, so every instance built this way runs case 1.
     */
    constructor(callback: (Any?) -> Any?) : this(caseId = 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // caseId is never range-checked: any unmatched value, including negatives and 29 or above,
        // reaches the else branch.
        return when (caseId) {
            0 -> {
                // Passes the argument with the fixed 10 and ProjectListItems.itemContent, then
                // returns Unit, so the caller gets no result.
                n0.c_2.r(p1 as n0.c_2, 10, ProjectListItems.itemContent)
                Unit
            }

            1 -> {
                // Only the cast runs: a non-Int argument throws, and an Int is discarded before
                // Unit is returned.
                p1 as Int
                Unit
            }

            // Returns the item's id rather than Unit.
            2 -> {
                (p1 as GenAIGeneratingProjectUiItem).id
            }

            3 -> {
                t9.b_2(d1_2.c(p1 as v6.c_2))
            }

            4 -> {
                // The parent graph, when this destination is its start destination
                val destination = p1 as o9.x_2
                val parent = destination.y
                if (parent != null && parent.M.r == destination.r.b) parent else null
            }

            // Same body as case 4, so both ids return the parent only when its M.r equals this
            // destination's r.b.
            5 -> {
                val destination = p1 as o9.x_2
                val parent = destination.y
                if (parent != null && parent.M.r == destination.r.b) parent else null
            }

            // Returns the same r.b that cases 4 and 5 compare with the parent's M.r.
            6 -> {
                (p1 as o9.x_2).r.b
            }

            7 -> {
                val module = p1 as nk0.a_2
                // The included module is added before any definition. Both definitions below share
                // the root qualifier and Factory kind and differ only in class and
                // ServiceDefinitions index (15 and 16).
                module.e.addAll(arrayOf(BaseModule.module))
                val navigationDefinition = ServiceDefinitions(15)
                val rootQualifier = sk0.a_2.e
                val factoryKind = kk0.c_2.Factory
                val navigationFactory = ei.b_2.s(
                    kk0.a_2(rootQualifier, RedwoodNavigationViewModel::class, null, navigationDefinition, factoryKind),
                    module,
                )
                // The definition is passed with a null second argument, where case 10 passes case
                // 11 as options.
                ih.c1_2.q(kk0.d_2(module, navigationFactory), null)
                val templateDefinition = ServiceDefinitions(16)
                a0.w_2.w(
                    module,
                    ei.b_2.s(
                        kk0.a_2(rootQualifier, RedwoodTemplateViewModel::class, null, templateDefinition, factoryKind),
                        module,
                    ),
                    null,
                )
                Unit
            }

            8 -> {
                // Passes a new CaseDispatchLambda(9) as the nested callback, so each call of case
                // 8 allocates one.
                rg0.c_2.a(p1 as rg0.c_2, true, false, CaseDispatchLambda(9), 253)
                Unit
            }

            9 -> {
                rg0.b_2.b(p1 as rg0.b_2, true, true, false, 15)
                Unit
            }

            10 -> {
                val module = p1 as nk0.a_2
                // Every definition in this case uses this qualifier keyed on AiImageApi, and the
                // qualifier is also added to module.d at the end.
                val scopeQualifier = rk0.c_2(AiImageApi::class)
                val itemStoreDefinition = ServiceDefinitions(17)
                val itemStoreFactory = ei.b_2.s(
                    kk0.a_2(scopeQualifier, ItemListStore::class, null, itemStoreDefinition, kk0.c_2.Factory),
                    module,
                )
                ih.c1_2.q(kk0.d_2(module, itemStoreFactory), null)
                // Case 11 appends two extra classes to the scoped definition when it is applied.
                val scopedOptions = CaseDispatchLambda(11)
                val repositoryDefinition = ServiceDefinitions(18)
                val scopedDefinition = kk0.a_2(
                    scopeQualifier,
                    QuaveRioRepository::class,
                    null,
                    repositoryDefinition,
                    kk0.c_2.Scoped,
                )
                // Unlike the ItemListStore definition, this one is wrapped by lk0.d_2 with a true
                // flag and added to the module directly before being passed on.
                val scopedFactory = lk0.d_2(scopedDefinition, true)
                module.a(scopedFactory)
                val scopedKoinDefinition = kk0.d_2(module, scopedFactory)
                ih.c1_2.q(scopedKoinDefinition, scopedOptions)
                // Attaches case 12, which closes the repository it is given.
                yk.f2_2.n(scopedKoinDefinition, CaseDispatchLambda(12))
                module.d.add(scopeQualifier)
                Unit
            }

            11 -> {
                val definition = p1 as kk0.a_2
                // plus builds a new collection and reassigns f, so the two classes end up after
                // f's earlier contents, in this order.
                definition.f = definition.f + TrackingSource::class
                definition.f = definition.f + UploadSession::class
                Unit
            }

            // A null argument is allowed and skips close.
            12 -> {
                (p1 as QuaveRioRepository?)?.close()
                Unit
            }

            13 -> {
                val module = p1 as nk0.a_2
                // ClipCatalog uses SingletonFactory(0) and the category repository uses
                // ServiceDefinitions(19). Both use the root qualifier and the Singleton kind.
                val clipDefinition = SingletonFactory(0)
                val rootQualifier = sk0.a_2.e
                val singletonKind = kk0.c_2.Singleton
                val clipBean = kk0.a_2(rootQualifier, ClipCatalog::class, null, clipDefinition, singletonKind)
                module.a(lk0.e_2(clipBean))
                val categoryDefinition = ServiceDefinitions(19)
                val categoryBean = kk0.a_2(
                    rootQualifier,
                    TemplateCategoryRepository::class,
                    null,
                    categoryDefinition,
                    singletonKind,
                )
                val categoryFactory = lk0.e_2(categoryBean)
                module.a(categoryFactory)
                val categoryKoinDefinition = kk0.d_2(module, categoryFactory)
                ih.c1_2.q(categoryKoinDefinition, null)
                // The category definition is also passed to yk.f2_2.d together with
                // TemplateCategoryDao.
                yk.f2_2.d(categoryKoinDefinition, TemplateCategoryDao::class)
                val includedModules = module.e
                // Twelve module objects are appended to module.e one call at a time, in this fixed
                // order, after the two definitions above are added.
                includedModules.addAll(arrayOf(DefaultInstances.defaultInstance))
                includedModules.addAll(arrayOf(AppConfig.APP_CONFIG))
                includedModules.addAll(arrayOf(DependencyGraph.container))
                includedModules.addAll(arrayOf(FeatureFlags.flags))
                includedModules.addAll(arrayOf(RegistryHolder.defaultRegistry))
                includedModules.addAll(arrayOf(AppDefaults.defaults))
                includedModules.addAll(arrayOf(KoinAppModule.appModule))
                includedModules.addAll(arrayOf(FeatureModule.module))
                includedModules.addAll(arrayOf(FactoryModule.module))
                includedModules.addAll(arrayOf(DataModule.module))
                includedModules.addAll(arrayOf(SettingsHolder.settings))
                includedModules.addAll(arrayOf(ColorTokenHolder.DEFAULT_PALETTE))
                Unit
            }

            // Calls a only when it is non-null. Either way the case returns Unit.
            14 -> {
                (p1 as u1.w0_2).a?.invoke()
                Unit
            }

            // Returns true for every b_2 that is not a u_2.
            15 -> {
                (p1 as u3.b_2) !is u3.u_2
            }

            16 -> {
                // Formats b and c as a half-open interval, so b = 2 and c = 5 gives "[2, 5)".
                val range = p1 as u3.r_2
                "[${range.b}, ${range.c})"
            }

            17 -> {
                // Restores four optional styles; a saved `false` stands for null
                val list = p1 as List<Any?>
                // The list must hold at least four entries or indexing throws. Every entry other
                // than false or null goes through the same saver h.y.
                val first = list[0]
                val styleSaver = u3.e0_2.h.y as (Any?) -> Any?
                val style = if (first == false || first == null) null else styleSaver.invoke(first) as u3.g0_2
                val second = list[1]
                val focusedStyle = if (second == false || second == null) null else styleSaver.invoke(second) as u3.g0_2
                val third = list[2]
                val hoveredStyle = if (third == false || third == null) null else styleSaver.invoke(third) as u3.g0_2
                val fourth = list[3]
                val pressedStyle = if (fourth == false || fourth == null) null else styleSaver.invoke(fourth) as u3.g0_2
                // The four restored styles are passed in list order, and any of them may be null.
                u3.m0_2(style, focusedStyle, hoveredStyle, pressedStyle)
            }

            18 -> {
                val list = p1 as List<Any?>
                // Index 1 holds the annotations and index 0 the text. A null text throws at the !!
                // below.
                val second = list[1]
                val annotationsSaver = u3.e0_2.a
                val annotations = if (second == false || second == null) {
                    null
                } else {
                    (annotationsSaver.y as (Any?) -> Any?).invoke(second) as List<Nothing>?
                }
                val text = list[0] as String?
                u3.g_2(annotations, text!!)
            }

            19 -> {
                f4.l(p1 as Int)
            }

            20 -> {
                val list = p1 as List<Float>
                // Uses the first two floats in order, so a list shorter than two throws.
                f4.p_2(list[0], list[1])
            }

            21 -> {
                val list = p1 as List<Any>
                val first = list[0]
                val unitSaver = u3.e0_2.v.r
                // Unlike cases 17 and 18, false has no special meaning here. A null entry, or a
                // saver result of null, throws NullPointerException at !!.
                val firstLine = (if (first != null) unitSaver.invoke(first) as h4.o_2? else null)!!.a
                val second = list[1]
                val restLine = (if (second != null) unitSaver.invoke(second) as h4.o_2? else null)!!.a
                f4.q_2(firstLine, restLine)
            }

            22 -> {
                y3.r_2(p1 as Int)
            }

            23 -> {
                f4.a_2(p1 as Float)
            }

            24 -> {
                val list = p1 as List<Any>
                // Both bounds must be non-null. For example, the list [3, 7] passes start 3 and
                // end 7 to u3.f0_2.b.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                u3.o0_2(u3.f0_2.b(start, end))
            }

            25 -> {
                val list = p1 as List<Any>
                val first = list[0]
                // A saved `false` stands for the unspecified color
                val color = if (first != null) {
                    if (first == false) {
                        p2.r_2(p2.r_2.h)
                    } else {
                        p2.r_2(p2.x_2.c(first as Int))
                    }
                } else {
                    null
                }
                // A null first entry leaves color null, so this throws.
                val colorValue = color!!.a
                val second = list[1]
                val offsetSaver = u3.e0_2.x
                val offset = if (second != null) offsetSaver.r.invoke(second) as o2.b_2? else null
                // A null second entry throws here in the same way.
                val offsetValue = offset!!.a
                // Index 2 is the blur radius. The constructor takes it before the color and the
                // offset.
                val blurRadius = (list[2] as Float?)!!
                p2.k0_2(blurRadius, colorValue, offsetValue)
            }

            26 -> {
                f4.k(p1 as Int)
            }

            27 -> {
                val list = p1 as List<Any?>
                // The url at index 0 must be non-null. Index 1 follows the same false-or-null rule
                // as case 17, and the third argument is always null.
                val url = (list[0] as String?)!!
                val second = list[1]
                val stylesSaver = u3.e0_2.i
                val styles = if (second == false || second == null) {
                    null
                } else {
                    (stylesSaver.y as (Any?) -> Any?).invoke(second) as u3.m0_2?
                }
                u3.m_2(url, styles, null)
            }

            28 -> {
                f4.m_2(p1 as Int)
            }

            else -> {
                // Also reached by every unlisted caseId, so those instances must receive an Int or
                // the cast throws.
                f4.d_2(p1 as Int)
            }
        }
    }
}
