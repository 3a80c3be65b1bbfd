/*
 * Rebuilds objects from saved values and adds dependency definitions to modules. The opcode is
 * fixed at construction and chooses which of these each invoke call does. Opcodes 0 to 22 each
 * read one saved shape (a single value, false, or a positional list) and rebuild one object, often
 * handing nested entries to restore functions held by e0_2 and f0_2. Opcodes 23 to 28 fill a
 * module passed in, and two of them create further instances: opcode 26 hands PlayerImpl(27) over
 * for a block named "EditorScope", and opcode 28 attaches PlayerImpl(29) to a generation
 * definition. Any opcode outside 0 to 28 reaches the last branch, which releases a resource, and
 * instances hold no state besides the opcode.
 */
package app.di.definitions2

import aiimage.AiImageApi
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import app.billing.BillingManager
import app.billing.SubscriptionApi
import com.google.android.gms.internal.ads.i90
import com.google.android.gms.internal.play_billing.n1_2
import app.locale.ServiceDefinitions
import app.project.sync2.EditorSettings
import editor.EditorStateHolder
import app.project.sync2.ProjectContext
import app.project.sync2.ProjectEditorViewModel
import app.project.sync2.ProjectLoader
import app.project.sync2.ProjectScreenBuilder
import app.project.sync2.SoundRepository
import api.service.FontsApi
import api.service.ProjectDataApi
import api.service.SoundApi
import api.service.TtsApi
import editordefinitions.CaseProvider
import editorstate.EditorProjectRepository
import app.fonts.FetchContext
import app.fonts.SoundStateHolder
import app.fonts.UploadQueue
import genai.generation.GenerationRepository
import generationsource.GenerationSource
import app.imaging.c1_2
import app.genai.projects.ProjectImageStore
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import app.navigation5.ScreenViewModel
import projectapi.ProjectApi
import projects.ProjectLocalSource
import projects.ProjectRepository
import projectstore.ProjectStore
import app.network.state.PromptAnalyzerRepository
import app.coroutine.jobs.GenAiStylesRepository
import app.coroutine.jobs.PromptAnalyzerCache
import promptport.PromptAnalyzerPort
import app.network2.RecentSearchRepository
import settings.SettingsApi
import speaker.SpeakerSelectionState
import app.brarivia.SpeakerSelectionViewModel
import app.stock.StockVideoRepository
import app.subscription2.SubscriptionViewModel
import templates.TemplateApi
import theme.ThemeRepository
import themecache.ThemeCache
import app.di.definitions2.a0_2
import app.di.definitions2.e0_2
import app.di.definitions2.e_2
import app.di.definitions2.f0_2
import app.di.definitions2.g0_2
import app.di.definitions2.i0_2
import app.di.definitions2.i_2
import app.di.definitions2.k
import app.di.definitions2.l
import app.di.definitions2.m0_2
import app.di.definitions2.m_2
import app.di.definitions2.q0_2
import app.di.definitions2.r0_2
import app.di.definitions2.u_2
import app.di.definitions2.w_2
import app.editor4.ProjectValidator
import app.ads2.f2_2

/**
 * Restores saved text values and builds dependency module definitions; the opcode selects which.
 */
@Suppress("UNCHECKED_CAST")
class PlayerImpl(@JvmField val opcode: Int) : (Any?) -> Any? {
    /**
     * Each branch casts obj to the shape it expects, so input in another layout fails with
     * ClassCastException, IndexOutOfBoundsException or NullPointerException instead of yielding a
     * partial object.
     */
    override fun invoke(obj: Any?): Any? {
        return when (opcode) {
            0 -> {
                // Rebuilds one e_2 per saved entry, keeping the saved order; an empty list gives
                // an empty ArrayList.
                val list = obj as List<Any?>
                val ranges = ArrayList<e_2>(list.size)
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    val saver = e0_2.b
                    // Two restore styles appear throughout. One goes through a saver's y function,
                    // where both false and null mean no value. The other goes through its r
                    // function, where only null does. This branch uses the y style.
                    val range = if (item == false || item == null) {
                        null
                    } else {
                        (saver.y as (Any?) -> Any?).invoke(item) as e_2
                    }
                    // Absent entries are not kept as null: the `!!` throws NullPointerException,
                    // so every entry of the saved list must restore to a value.
                    ranges.add(range!!)
                }
                ranges
            }
            // Opcodes 1 and 2 wrap the saved Int directly without checking its range.
            1 -> y3.n_2(obj as Int)
            2 -> y3.o_2(obj as Int)
            // false stands for the unset case and yields h4.o_2 built from the constant h4.o_2.c;
            // any other value must be a two-entry list.
            3 -> if (obj == false) {
                h4.o_2(h4.o_2.c)
            } else {
                val list = obj as List<Any?>
                // list[0] is a required Float, and list[1] is the saved form of an h4.p_2,
                // restored with e0_2.w's r function; a null second entry throws at `!!` on type.
                val value = (list[0] as Float?)!!
                val typeItem = list[1]
                val typeSaver = e0_2.w
                val type = if (typeItem != null) typeSaver.r.invoke(typeItem) as h4.p_2 else null
                // The Float and the restored h4.p_2's field a go to qr.d_2.A, whose result is
                // wrapped in h4.o_2.
                h4.o_2(qr.d_2.A(value, type!!.a))
            }
            // 0 and 1 map to two fixed constants, and any other value, including null or a
            // non-Int, falls to the third, built from 0L.
            4 -> when (obj) {
                0 -> h4.p_2(8589934592L)
                1 -> h4.p_2(4294967296L)
                else -> h4.p_2(0L)
            }
            // false yields o2.b_2 built from a fixed constant; otherwise the list must hold two
            // non-null Floats.
            5 -> if (obj == false) {
                o2.b_2(9205357640488583168L)
            } else {
                val list = obj as List<Any?>
                val first = (list[0] as Float?)!!
                // The mask keeps sign extension out of the upper half: -1.0f has raw bits
                // 0xBF800000, which as a Long would fill the top 32 bits with ones and overwrite
                // the first Float. Example: 1.0f and 2.0f pack to 0x3F80000040000000.
                val second = (list[1] as Float?)!!
                // x in the upper 32 bits, y in the lower 32 bits
                o2.b_2((first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL))
            }
            // Same walk as opcode 0, but each entry is restored through e0_2.z into b4.a_2 and the
            // resulting list is wrapped in b4.b_2; a false or null entry throws at `!!`.
            6 -> {
                val list = obj as List<Any?>
                val locales = ArrayList<b4.a_2>(list.size)
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    val saver = e0_2.z
                    val locale = if (item == false || item == null) {
                        null
                    } else {
                        (saver.y as (Any?) -> Any?).invoke(item) as b4.a_2
                    }
                    locales.add(locale!!)
                }
                b4.b_2(locales)
            }
            7 -> {
                // The saved String is read as a BCP 47 language tag.
                val text = obj as String
                val locale = Locale.forLanguageTag(text)
                // forLanguageTag does not throw on a malformed tag; it returns a locale whose tag
                // reads "und", so this check is the only sign of bad input. Example: "en-US"
                // passes silently, while "en_US" is logged. The b4.a_2 is built either way.
                if (locale.toLanguageTag() == "und") {
                    Log.e("Locale", "The language tag $text is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
                }
                b4.a_2(locale)
            }
            8 -> {
                // list[0] is a required String and list[1] an optional m0_2 restored through
                // e0_2.i; the third argument of l is always null here.
                val list = obj as List<Any?>
                val tag = (list[0] as String?)!!
                val stylesItem = list[1]
                val saver = e0_2.i
                val styles = if (stylesItem == false || stylesItem == null) {
                    null
                } else {
                    (saver.y as (Any?) -> Any?).invoke(stylesItem) as m0_2
                }
                l(tag, styles, null)
            }
            9 -> {
                // Slots 0 to 2 are restored with r functions, so each must be non-null, and only
                // field a of each restored wrapper is kept.
                val list = obj as List<Any?>
                val alignmentItem = list[0]
                val alignmentSaver = e0_2.B
                val alignment = (if (alignmentItem != null) alignmentSaver.r.invoke(alignmentItem) as f4.f_2 else null)!!.a
                val trimItem = list[1]
                val trimSaver = e0_2.C
                val trim = (if (trimItem != null) trimSaver.r.invoke(trimItem) as f4.h_2 else null)!!.a
                val modeItem = list[2]
                val modeSaver = e0_2.D
                val mode = (if (modeItem != null) modeSaver.r.invoke(modeItem) as f4.g_2 else null)!!.a
                // The list stores alignment, trim, mode in that order, but f4.i_2 takes trim
                // first, so list[1] becomes the first argument and list[0] the second.
                f4.i_2(trim, alignment, mode)
            }
            10 -> {
                val value = obj as Float
                // The result of f4.f_2.a is discarded; it runs on the Float before construction,
                // so anything it throws stops the restore.
                f4.f_2.a(value)
                f4.f_2(value)
            }
            11 -> f4.h_2(obj as Int)
            12 -> {
                val list = obj as List<Any?>
                // Layout is [kind, item, start, end, tag]; start, end and tag are read before kind
                // is examined, so all five slots must be present whatever the kind.
                val kind = (list[0] as i_2?)!!
                val start = (list[2] as Int?)!!
                val end = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                // The ordinal of kind picks how list[1] is read: ordinals 0 to 5 each use their
                // own e0_2 saver through y, and 6 takes a raw String wrapped in i0_2. Example:
                // ordinal 6 with [kind, "hello", 0, 5, "t"] gives e_2(i0_2("hello"), 0, 5, "t").
                // Reordering the constants of i_2 would route saved items to a different saver.
                when (kind.ordinal) {
                    0 -> {
                        val item = list[1]
                        val saver = e0_2.g
                        // In every kind branch a false or null item throws at `!!`, so each saved
                        // span must carry a value.
                        val item2 = if (item != false && item != null) (saver.y as (Any?) -> Any?).invoke(item) as u_2 else null
                        e_2(item2!!, start, end, tag)
                    }
                    1 -> {
                        val item = list[1]
                        val saver = e0_2.h
                        val item2 = if (item != false && item != null) (saver.y as (Any?) -> Any?).invoke(item) as g0_2 else null
                        e_2(item2!!, start, end, tag)
                    }
                    2 -> {
                        val item = list[1]
                        val saver = e0_2.c
                        val item2 = if (item != false && item != null) (saver.y as (Any?) -> Any?).invoke(item) as r0_2 else null
                        e_2(item2!!, start, end, tag)
                    }
                    3 -> {
                        val item = list[1]
                        val saver = e0_2.d
                        val item2 = if (item != false && item != null) (saver.y as (Any?) -> Any?).invoke(item) as q0_2 else null
                        e_2(item2!!, start, end, tag)
                    }
                    4 -> {
                        val item = list[1]
                        val saver = e0_2.e
                        val item2 = if (item != false && item != null) (saver.y as (Any?) -> Any?).invoke(item) as m_2 else null
                        e_2(item2!!, start, end, tag)
                    }
                    5 -> {
                        val item = list[1]
                        val saver = e0_2.f
                        val item2 = if (item != false && item != null) (saver.y as (Any?) -> Any?).invoke(item) as l else null
                        e_2(item2!!, start, end, tag)
                    }
                    6 -> {
                        // This kind stores its text unwrapped, so no saver runs and a null String
                        // throws.
                        val text = (list[1] as String?)!!
                        e_2(i0_2(text), start, end, tag)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            13 -> f4.g_2(obj as Int)
            // Opcodes 14 and 15 wrap a saved String; null throws at `!!`.
            14 -> r0_2((obj as String?)!!)
            15 -> q0_2((obj as String?)!!)
            16 -> {
                // Nine slots feed u_2. Slots 0, 1, 2, 6 and 7 are required (slot 6 through y and
                // `!!`, the others through r), while slots 3, 4, 5 and 8 may be false or null and
                // stay null.
                val list = obj as List<Any?>
                val alignItem = list[0]
                val alignSaver = e0_2.q
                val value = (if (alignItem != null) alignSaver.r.invoke(alignItem) as f4.k else null)!!.a
                val directionItem = list[1]
                val directionSaver = e0_2.r
                val value2 = (if (directionItem != null) directionSaver.r.invoke(directionItem) as f4.m_2 else null)!!.a
                val lineHeightItem = list[2]
                val lineHeightSaver = e0_2.v
                // Slot 2 uses e0_2.v, the same restore function opcode 17 uses for its slots 1 and
                // 7.
                val value3 = (if (lineHeightItem != null) lineHeightSaver.r.invoke(lineHeightItem) as h4.o_2 else null)!!.a
                val indentItem = list[3]
                val indentSaver = e0_2.l
                val indent = if (indentItem == false || indentItem == null) {
                    null
                } else {
                    (indentSaver.y as (Any?) -> Any?).invoke(indentItem) as f4.q_2
                }
                val platformItem = list[4]
                // Slots 4, 6 and 8 are restored through f0_2 rather than e0_2.
                val platformSaver = f0_2.a
                val platformStyle = if (platformItem == false || platformItem == null) {
                    null
                } else {
                    (platformSaver.y as (Any?) -> Any?).invoke(platformItem) as w_2
                }
                val lineHeightStyleItem = list[5]
                val lineHeightStyleSaver = e0_2.A
                val lineHeightStyle = if (lineHeightStyleItem == false || lineHeightStyleItem == null) {
                    null
                } else {
                    (lineHeightStyleSaver.y as (Any?) -> Any?).invoke(lineHeightStyleItem) as f4.i_2
                }
                val lineBreakItem = list[6]
                val lineBreakSaver = f0_2.c
                val lineBreak = if (lineBreakItem == false || lineBreakItem == null) {
                    null
                } else {
                    (lineBreakSaver.y as (Any?) -> Any?).invoke(lineBreakItem) as f4.e_2
                }
                // Only field a of the restored f4.e_2 is passed on.
                val value4 = lineBreak!!.a
                val hyphensItem = list[7]
                val hyphensSaver = e0_2.s
                val value5 = (if (hyphensItem != null) hyphensSaver.r.invoke(hyphensItem) as f4.d_2 else null)!!.a
                val motionItem = list[8]
                val motionSaver = f0_2.d
                val motion = if (motionItem != false && motionItem != null) {
                    (motionSaver.y as (Any?) -> Any?).invoke(motionItem) as f4.s_2
                } else {
                    null
                }
                u_2(value, value2, value3, indent, platformStyle, lineHeightStyle, value4, value5, motion)
            }
            17 -> {
                // Slots 0 to 13 are read except slot 5, which is skipped; the constructor receives
                // null in sixth position instead.
                val list = obj as List<Any?>
                val colorItem = list[0]
                // Slots 0 and 11 use a third encoding. null throws at the later `!!`, false gives
                // the constant p2.r_2.h, and an Int goes through p2.x_2.c.
                val color = if (colorItem != null) {
                    if (colorItem == false) p2.r_2(p2.r_2.h) else p2.r_2(p2.x_2.c(colorItem as Int))
                } else {
                    null
                }
                val colorValue = color!!.a
                val fontSizeItem = list[1]
                // The size in slot 1 and the spacing in slot 7 share this r function and both must
                // be present.
                val unitRestore = e0_2.v.r
                val fontSize = (if (fontSizeItem != null) unitRestore.invoke(fontSizeItem) as h4.o_2 else null)!!.a
                val fontWeightItem = list[2]
                val fontWeightSaver = e0_2.m
                val fontWeight = if (fontWeightItem == false || fontWeightItem == null) {
                    null
                } else {
                    (fontWeightSaver.y as (Any?) -> Any?).invoke(fontWeightItem) as y3.r_2
                }
                val fontStyleItem = list[3]
                val fontStyleSaver = e0_2.t
                val fontStyle = if (fontStyleItem == false || fontStyleItem == null) {
                    null
                } else {
                    (fontStyleSaver.y as (Any?) -> Any?).invoke(fontStyleItem) as y3.n_2
                }
                val fontSynthesisItem = list[4]
                val fontSynthesisSaver = e0_2.u
                val fontSynthesis = if (fontSynthesisItem == false || fontSynthesisItem == null) {
                    null
                } else {
                    (fontSynthesisSaver.y as (Any?) -> Any?).invoke(fontSynthesisItem) as y3.o_2
                }
                // Slot 6 is the only slot taken as a raw value, and it may be null.
                val featureSettings = list[6] as String?
                val letterSpacingItem = list[7]
                val letterSpacing = (if (letterSpacingItem != null) unitRestore.invoke(letterSpacingItem) as h4.o_2 else null)!!.a
                val baselineShiftItem = list[8]
                val baselineShiftSaver = e0_2.n
                val baselineShift = if (baselineShiftItem == false || baselineShiftItem == null) {
                    null
                } else {
                    (baselineShiftSaver.y as (Any?) -> Any?).invoke(baselineShiftItem) as f4.a_2
                }
                val transformItem = list[9]
                val transformSaver = e0_2.k
                val transform = if (transformItem == false || transformItem == null) {
                    null
                } else {
                    (transformSaver.y as (Any?) -> Any?).invoke(transformItem) as f4.p_2
                }
                val localeListItem = list[10]
                val localeListSaver = e0_2.y
                val localeList = if (localeListItem == false || localeListItem == null) {
                    null
                } else {
                    (localeListSaver.y as (Any?) -> Any?).invoke(localeListItem) as b4.b_2
                }
                val backgroundItem = list[11]
                val background = if (backgroundItem != null) {
                    if (backgroundItem == false) p2.r_2(p2.r_2.h) else p2.r_2(p2.x_2.c(backgroundItem as Int))
                } else {
                    null
                }
                val backgroundValue = background!!.a
                val decorationItem = list[12]
                val decorationSaver = e0_2.j
                val decoration = if (decorationItem == false || decorationItem == null) {
                    null
                } else {
                    (decorationSaver.y as (Any?) -> Any?).invoke(decorationItem) as f4.l
                }
                val shadowItem = list[13]
                val shadowSaver = e0_2.o
                val shadow = if (shadowItem != false && shadowItem != null) {
                    (shadowSaver.y as (Any?) -> Any?).invoke(shadowItem) as p2.k0_2
                } else {
                    null
                }
                // Optional slots left null pass null through, and the final Int is the same
                // constant for every restore.
                g0_2(colorValue, fontSize, fontWeight, fontStyle, fontSynthesis, null, featureSettings, letterSpacing, baselineShift, transform, localeList, backgroundValue, decoration, shadow, 49184)
            }
            18 -> {
                val list = obj as List<Any?>
                // Layout is [Boolean, match], both required; the restored k's field a goes to w_2
                // ahead of the Boolean, the reverse of the saved order.
                val includeFlag = (list[0] as Boolean?)!!
                val matchItem = list[1]
                val matchSaver = f0_2.b
                val match = if (matchItem != false && matchItem != null) {
                    (matchSaver.y as (Any?) -> Any?).invoke(matchItem) as k
                } else {
                    null
                }
                w_2(match!!.a, includeFlag)
            }
            // Opcodes 19, 20 and 22 wrap a saved Int directly, like 1, 2, 11 and 13.
            19 -> k(obj as Int)
            20 -> f4.e_2(obj as Int)
            21 -> {
                val list = obj as List<Any?>
                val linearityItem = list[0]
                val linearitySaver = f0_2.e
                val linearity = if (linearityItem == false || linearityItem == null) {
                    null
                } else {
                    (linearitySaver.y as (Any?) -> Any?).invoke(linearityItem) as f4.r_2
                }
                val value = linearity!!.a
                // Layout is [linearity, Boolean], both required; unlike opcode 18 the saved order
                // matches the constructor.
                val flag = (list[1] as Boolean?)!!
                f4.s_2(value, flag)
            }
            22 -> f4.r_2(obj as Int)
            23 -> {
                // Opcodes 23 to 28 receive a module, add definitions to it and return Unit. Each
                // definition pairs a scope, a class, a null third argument, a numbered instance of
                // another class and a kind. In these branches lk0.a_2 wraps Factory kinds, lk0.e_2
                // Singleton kinds and lk0.d_2 Scoped kinds.
                val module = obj as nk0.a_2
                val rootScope = sk0.a_2.e
                val factoryKind = kk0.c_2.Factory
                // Some definitions bypass module.a: they go through ei.b_2.s, kk0.d_2 and c1_2.q,
                // or through a single helper such as a0.w_2.w, ja0.j_2.v or i90.v, each of which
                // also receives the module.
                val stateFactory = ei.b_2.s(kk0.a_2(rootScope, SpeakerSelectionState::class, null, ServiceDefinitions(20), factoryKind), module)
                c1_2.q(kk0.d_2(module, stateFactory), null)
                // SpeakerSelectionViewModel is the only definition in this block added straight
                // through module.a.
                module.a(lk0.a_2(kk0.a_2(rootScope, SpeakerSelectionViewModel::class, null, a0_2(8), factoryKind)))
                a0.w_2.w(module, ei.b_2.s(kk0.a_2(rootScope, ScreenViewModel::class, null, ServiceDefinitions(21), factoryKind), module), null)
                Unit
            }
            24 -> {
                val module = obj as nk0.a_2
                val rootScope = sk0.a_2.e
                val singleKind = kk0.c_2.Singleton
                // This block mixes kinds: two Singleton definitions and one Factory, all in the
                // root scope.
                module.a(lk0.e_2(kk0.a_2(rootScope, BillingManager::class, null, a0_2(9), singleKind)))
                val viewModelFactory = ei.b_2.s(kk0.a_2(rootScope, SubscriptionViewModel::class, null, ServiceDefinitions(22), kk0.c_2.Factory), module)
                c1_2.q(kk0.d_2(module, viewModelFactory), null)
                ja0.j_2.v(kk0.a_2(rootScope, SubscriptionApi::class, null, a0_2(10), singleKind), module)
                Unit
            }
            25 -> {
                val module = obj as nk0.a_2
                val rootScope = sk0.a_2.e
                val singleKind = kk0.c_2.Singleton
                // Three singletons go straight to module.a, and the RecentSearchRepository factory
                // is handed to i90.v with the module.
                module.a(lk0.e_2(kk0.a_2(rootScope, ProjectApi::class, null, a0_2(11), singleKind)))
                module.a(lk0.e_2(kk0.a_2(rootScope, ProjectRepository::class, null, a0_2(12), singleKind)))
                module.a(lk0.e_2(kk0.a_2(rootScope, ProjectLocalSource::class, null, a0_2(13), singleKind)))
                i90.v(kk0.a_2(rootScope, RecentSearchRepository::class, null, a0_2(14), kk0.c_2.Factory), module)
                Unit
            }
            26 -> {
                val module = obj as nk0.a_2
                val rootScope = sk0.a_2.e
                val factoryKind = kk0.c_2.Factory
                // Seven factories are added before the EditorScope block and eight singletons
                // after it, all in the root scope.
                module.a(lk0.a_2(kk0.a_2(rootScope, EditorSettings::class, null, a0_2(24), factoryKind)))
                module.a(lk0.a_2(kk0.a_2(rootScope, ProjectStore::class, null, CaseProvider(3), factoryKind)))
                module.a(lk0.a_2(kk0.a_2(rootScope, UploadQueue::class, null, CaseProvider(4), factoryKind)))
                module.a(lk0.a_2(kk0.a_2(rootScope, ProjectContext::class, null, a0_2(15), factoryKind)))
                module.a(lk0.a_2(kk0.a_2(rootScope, ProjectLoader::class, null, a0_2(16), factoryKind)))
                module.a(lk0.a_2(kk0.a_2(rootScope, SoundRepository::class, null, a0_2(17), factoryKind)))
                module.a(lk0.a_2(kk0.a_2(rootScope, ProjectScreenBuilder::class, null, a0_2(18), factoryKind)))
                // A new PlayerImpl(27) is passed with the "EditorScope" qualifier, so the
                // definitions in the opcode 27 branch belong to this block; the number here must
                // keep matching that branch.
                module.c(n1_2.r("EditorScope"), PlayerImpl(27))
                val singleKind = kk0.c_2.Singleton
                module.a(lk0.e_2(kk0.a_2(rootScope, FontsApi::class, null, a0_2(19), singleKind)))
                module.a(lk0.e_2(kk0.a_2(rootScope, SoundApi::class, null, a0_2(20), singleKind)))
                module.a(lk0.e_2(kk0.a_2(rootScope, TtsApi::class, null, a0_2(27), singleKind)))
                module.a(lk0.e_2(kk0.a_2(rootScope, ProjectDataApi::class, null, a0_2(28), singleKind)))
                module.a(lk0.e_2(kk0.a_2(rootScope, ThemeRepository::class, null, a0_2(29), singleKind)))
                module.a(lk0.e_2(kk0.a_2(rootScope, ThemeCache::class, null, CaseProvider(0), singleKind)))
                module.a(lk0.e_2(kk0.a_2(rootScope, StockVideoRepository::class, null, CaseProvider(1), singleKind)))
                ja0.j_2.v(kk0.a_2(rootScope, EditorStateHolder::class, null, CaseProvider(2), singleKind), module)
                Unit
            }
            27 -> {
                // Opcode 26 hands this instance over for EditorScope. The incoming scope object
                // carries the module in b and the qualifier in a, and that qualifier replaces the
                // root scope for every definition here.
                val scope = obj as vk0.a_2
                val module = scope.b
                val scopeQualifier = scope.a
                module.a(lk0.a_2(kk0.a_2(scopeQualifier, ProjectEditorViewModel::class, null, a0_2(21), kk0.c_2.Factory)))
                val scopedKind = kk0.c_2.Scoped
                // The view model is a Factory, while the other four are Scoped and wrapped by
                // lk0.d_2 with true as second argument.
                module.a(lk0.d_2(kk0.a_2(scopeQualifier, EditorProjectRepository::class, null, a0_2(22), scopedKind), true))
                module.a(lk0.d_2(kk0.a_2(scopeQualifier, SoundStateHolder::class, null, a0_2(23), scopedKind), true))
                module.a(lk0.d_2(kk0.a_2(scopeQualifier, FetchContext::class, null, a0_2(25), scopedKind), true))
                module.a(lk0.d_2(kk0.a_2(scopeQualifier, ProjectValidator::class, null, a0_2(26), scopedKind), true))
                Unit
            }
            28 -> {
                // Every definition in this branch follows one sequence: build it, add it with
                // module.a, wrap it with kk0.d_2 and pass it to c1_2.q. All but the last are also
                // paired with a second class through f2_2.d.
                val module = obj as nk0.a_2
                val single = lk0.e_2(kk0.a_2(sk0.a_2.e, ProjectImageStore::class, null, ServiceDefinitions(23), kk0.c_2.Singleton))
                module.a(single)
                val singleDefinition = kk0.d_2(module, single)
                c1_2.q(singleDefinition, null)
                f2_2.d(singleDefinition, SettingsApi::class)
                // The four definitions after this point are Scoped under a qualifier made from
                // AiImageApi rather than the root scope.
                val scopeQualifier = rk0.c_2(AiImageApi::class)
                val scopedKind = kk0.c_2.Scoped
                val scoped = lk0.d_2(kk0.a_2(scopeQualifier, PromptAnalyzerRepository::class, null, ServiceDefinitions(24), scopedKind), true)
                module.a(scoped)
                val scopedDefinition = kk0.d_2(module, scoped)
                c1_2.q(scopedDefinition, null)
                f2_2.d(scopedDefinition, PromptAnalyzerPort::class)
                val scoped2 = lk0.d_2(kk0.a_2(scopeQualifier, GenerationRepository::class, null, ServiceDefinitions(25), scopedKind), true)
                module.a(scoped2)
                val scopedDefinition2 = kk0.d_2(module, scoped2)
                c1_2.q(scopedDefinition2, null)
                f2_2.d(scopedDefinition2, GenerationSource::class)
                // PlayerImpl(29) reaches the last branch of invoke, so whenever f2_2.n's holder
                // calls it, the resource-release code below runs on the value it receives.
                f2_2.n(scopedDefinition2, PlayerImpl(29))
                val scoped3 = lk0.d_2(kk0.a_2(scopeQualifier, PromptAnalyzerCache::class, null, ServiceDefinitions(26), scopedKind), true)
                module.a(scoped3)
                val scopedDefinition3 = kk0.d_2(module, scoped3)
                c1_2.q(scopedDefinition3, null)
                f2_2.d(scopedDefinition3, TemplateApi::class)
                val scoped4 = lk0.d_2(kk0.a_2(scopeQualifier, GenAiStylesRepository::class, null, ServiceDefinitions(27), scopedKind), true)
                module.a(scoped4)
                c1_2.q(kk0.d_2(module, scoped4), null)
                // The qualifier is recorded in module.d only after its four definitions are added.
                module.d.add(scopeQualifier)
                Unit
            }
            else -> {
                // Releases the closed generation source according to its kind
                val source = obj as GenerationSource?
                if (source != null) {
                    // Widening to Any lets the checks below test classes unrelated to
                    // GenerationSource; a null source does nothing.
                    val resource: Any = source
                    // The checks run in order and the first match wins. An AutoCloseable is closed
                    // through a cast to GenerationRepository, which throws ClassCastException for
                    // any other AutoCloseable.
                    if (resource is AutoCloseable) {
                        (resource as GenerationRepository).close()
                    } else if (resource is ExecutorService) {
                        // The common ForkJoinPool is never shut down here, and an executor that
                        // has already terminated is left alone.
                        if (resource !== ForkJoinPool.commonPool()) {
                            var terminated = resource.isTerminated
                            if (!terminated) {
                                // shutdown stops new tasks and lets queued ones finish; the loop
                                // then waits in one-day steps until awaitTermination returns true.
                                resource.shutdown()
                                var interrupted = false
                                while (!terminated) {
                                    try {
                                        terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        // Only the first interrupt triggers shutdownNow, and later
                                        // ones just keep waiting. Example: two interrupts lead to
                                        // one shutdownNow call and one restored flag.
                                        if (!interrupted) {
                                            resource.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                // The catch consumed the interrupt, so it is set again on the
                                // current thread for the caller to see.
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    } else if (resource is TypedArray) {
                        // TypedArray, MediaMetadataRetriever and MediaDrm each get their own
                        // release call.
                        resource.recycle()
                    } else if (resource is MediaMetadataRetriever) {
                        resource.release()
                    } else {
                        // Any other non-null type throws IllegalArgumentException.
                        if (resource !is MediaDrm) {
                            throw IllegalArgumentException()
                        }
                        resource.release()
                    }
                }
                Unit
            }
        }
    }
}
