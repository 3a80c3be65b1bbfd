/*
 * Acts as one single-argument callback whose action is chosen by the integer view. Each branch
 * casts event and extra to the types its case needs, casts the input, then runs one action:
 * passing list sizes and item content to input.r, turning a packed Long offset into a float,
 * toggling a selected template, navigating, running a SQL update or forwarding a click. All three
 * constructor values are fixed, so one instance always runs the same case, and a value of the
 * wrong type fails at its cast. Every branch returns Unit except 7, 8 and 16, which return what
 * d.g_2 returns, and 26, which returns a Boolean.
 */
package app.coroutine

import android.content.Context
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.Path
import androidx.sqlite.SQLiteConnection
import account.AuthFormElement
import com.lanrovo.core.network.templates.model.TemplateDataDto
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import app.editor.state.FontDialogState
import app.editor.state.QualityDialogState
import fontfamily.FontFamilyItem
import app.ui.compose2.FontListItemContent
import fontlist.FontListSections
import app.editor.panels.ComposableItemContent
import app.adapters.IndexProbe
import app.mivovia.navigation.NavActions
import app.music.reference.LifecycleObserverAdapter
import app.options.sheet.OptionActionItem
import app.media.player.ScopedPlayer
import app.network2.PreviewMode
import app.navigation.api.RedwoodNavigation
import app.navigation3.RedwoodNavigator
import app.model.TemplateModel
import app.model.TemplateModelId
import app.timeline.MainTrackItemUiModel
import java.io.IOException

/**
 * DispatchLambda 类的功能描述：调度 lambda 表达式类
 */
class DispatchLambda(
    val event: Any?,
    val view: Int,
    val extra: Any?
) :
    (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        // Any view outside 0 to 28, negatives included, falls to the else branch, which mirrors
        // case 27 but uses i0.u1_2 and its flag Y.
        return when (view) {
            0 -> {
                val tag = event as g0.l
                val job = extra as g0.m_2
                // The input is only type-checked; a null input passes because the target type is
                // nullable, and cases 0, 3 and 12 never read it afterwards.
                input as Throwable?
                tag.c(job)
                Unit
            }
            // Cases 1 and 2 differ only in where the path comes from: here it is event itself, and
            // in case 2 it is event's field f. Both call input.a() first, then r2.d_2.Y with the
            // fixed arguments 0.0f, null and 60.
            1 -> {
                val tag = event as Path
                val result = extra as p2.n_2
                input as j3.h0_2
                input.a()
                r2.d_2.Y(input, tag, result, 0.0f, null,
                    60
                )
                Unit
            }
            2 -> {
                val tag = event as p2.d0_2
                val result = extra as p2.n_2
                input as j3.h0_2
                input.a()
                val path = tag.f
                r2.d_2.Y(input, path, result, 0.0f, null,
                    60
                )
                Unit
            }
            3 -> {
                val tag = event as g0.l
                val result = extra as g0.j_2
                input as Throwable?
                tag.c(result)
                Unit
            }
            // The input first goes through extra, and only extra's result reaches event.l.
            4 -> {
                (event as androidx.lifecycle.n0_2<Any?>).l(
                    (extra as (Any?) -> Any?).invoke(
                        input
                    )
                )
                Unit
            }
            5 -> {
                val tag = event as TemplateModel
                val selectedTemplateState = extra as u1.u0_2<Any?>
                input as TemplateModel

                val runningModelId = (selectedTemplateState.value as TemplateModel?)?.modelId
                // Both arms of the if yield tag, and the let then stores null when the current
                // value's modelId is non-null and matches tag's, and tag otherwise. For example,
                // if the selected model's id equals tag's id, the state becomes null; with nothing
                // selected or a different id, it becomes tag. The input is cast, but the stored
                // value comes from event.
                selectedTemplateState.value =
                    if (runningModelId != null && TemplateModelId.isSame(
                            runningModelId,
                            tag.modelId
                        )
                    ) {
                        tag
                    } else {
                        tag
                    }.let { selected ->
                        if (runningModelId != null && TemplateModelId.isSame(runningModelId, tag.modelId)) null else selected
                    }
                Unit
            }
            6 -> {
                val tag = event as cj0.h_2
                val result = extra as aq.q_2
                input as IOException
                // Holding tag's monitor serializes result.i() with other code that synchronizes on
                // the same object; the IOException is not read.
                synchronized(tag) {
                    result.i()
                }
                Unit
            }
            // Cases 7 and 8 differ only in extra's type and the middle argument to d.g_2, which is
            // 0 here and 1 in case 8. The branch returns that call's value.
            7 -> {
                val tag = event as e.b_2
                val result = extra as d.i_2
                input as u1.f0_2
                tag.a(result)
                d.g_2(tag, 0, result)
            }
            8 -> {
                val tag = event as e.b_2
                val result = extra as d.k
                input as u1.f0_2
                tag.a(result)
                d.g_2(tag, 1, result)
            }
            9 -> {
                val tag = event as FontDialogState
                val result = extra as (Any?, Any?) -> Any?
                input as k0.h_2
                // The uploaded header is added only when uploaded fonts exist, while the library
                // header below is added even for an empty library list.
                if (tag.uploadedFontList.isNotEmpty()) {
                    k0.h_2.q(
                        input, FontListSections.uploadedHeader
                    )
                }
                val uploadedFontList = tag.uploadedFontList
                // The two input.r calls differ only in the list, the IndexProbe code (13 versus
                // 14) and the last FontListItemContent argument (0 versus 1).
                input.r(uploadedFontList.size,
                    null,
                    IndexProbe(uploadedFontList,
                        13
                    ), c2.f_2(2039820996,
                        FontListItemContent(
                            uploadedFontList,
                            tag,
                            result,
                            0,
                        ), true))
                k0.h_2.q(
                    input, FontListSections.libraryHeader
                )
                val fontLibraryList = tag.fontLibraryList
                input.r(fontLibraryList.size,
                        null,
                        IndexProbe(fontLibraryList,
                                14
                        ), c2.f_2(2039820996,
                        FontListItemContent(
                                fontLibraryList,
                                tag,
                                result,
                                1,
                        ), true))
                Unit
            }
            10 -> {
                val tag = event as QualityDialogState
                val withoutConfig = extra as (Any?) -> Any?
                input as k0.h_2
                val qualityItemList = tag.qualityItemList
                input.r(qualityItemList.size,
                    null,
                    IndexProbe(
                        qualityItemList,
                        15
                    ),
                    c2.f_2(
                        2039820996,
                        ComposableItemContent(
                            qualityItemList,
                            withoutConfig,
                            tag,
                            2
                        ),
                        true
                    )
                )
                Unit
            }
            11 -> {
                val tag = event as e0.p_2
                val result = extra as e0.t_2
                val offset = (input as e0.o0_2).a
                val offset1 =
                    if (tag.C1()) {
                        o2.b_2.g(-1f, offset)
                    } else {
                        o2.b_2.g(1f, offset)
                    }

                // The signed Long packs two 32-bit float bit patterns. Vertical reads the low
                // half, any other orientation reads the high half, and Float.fromBits restores the
                // float. For example, 0x3F800000_40000000 gives 2.0f for Vertical and 1.0f
                // otherwise.
                val draggedDistance = when (tag.p0) {
                    Orientation.Vertical -> {
                        offset1.toInt()
                    }
                    else -> {
                        (offset1 shr 32).toInt()
                    }
                }.let { pixels ->
                    Float.fromBits(pixels)
                }
                e0.t_2.b(result, tag.o0.m(draggedDistance))
                Unit
            }
            12 -> {
                val tag = event as a7.t0_2
                val request = extra as e0.a0_2
                input as Throwable?
                (tag.r as w1.b_2<Any?>).k(request)
                Unit
            }
            13 -> {
                val tag = event as p1.c8_2
                val spec = extra as e0.o1_2
                val offset = (input as e0.o0_2).a
                // This uses the same decoding as case 11, but the sign comes from spec.t0 and the
                // orientation from spec.p0.
                val offset1 =
                    if (spec.t0) {
                        o2.b_2.g(-1f, offset)
                    } else {
                        o2.b_2.g(1f, offset)
                    }
                val draggedDistance = when (spec.p0) {
                    Orientation.Vertical -> {
                        offset1.toInt()
                    }
                    else -> {
                        (offset1 shr 32).toInt()
                    }
                }.let { pixels ->
                    Float.fromBits(pixels)
                }
                // When tag.a is 0, the distance goes to tag.b as p1.d8_2. Any other value treats
                // tag.b as e0.u_2 and passes its o field with n(distance) to s1.j_2.a.
                when (tag.a) {
                    0 -> {
                        (tag.b as p1.d8_2).a(draggedDistance)
                    }
                    else -> {
                        val scrollDelta = tag.b as e0.u_2
                        s1.j_2.a(scrollDelta.o as s1.j_2, scrollDelta.n(draggedDistance))
                    }
                }
                Unit
            }
            14 -> {
                val tag = event as e0.k3_2
                val spec = extra as e0.m3
                val offset = input as e0.o0_2

                // Unlike cases 11 and 13, the sign comes from the input's own flag b. o2.b_2.a
                // reads the packed value with code 1 for Horizontal and 2 for any other
                // orientation.
                val direction = if (offset.b) -1f else 1f
                val packed = offset.a

                val pixels = o2.b_2.g(
                    direction,
                    when (spec.d) {
                        Orientation.Horizontal -> {
                            o2.b_2.a(packed, 0f, 0f, 1)
                        }
                        else -> {
                            o2.b_2.a(packed, 0f, 0f, 2)
                        }
                    }
                )
                tag.a(1, pixels)
                Unit
            }
            15 -> {
                val tag = event as e0.a4_2
                val result = extra as (Any?) -> Any?
                val item = tag.e
                // The field is cleared before the callback runs, so each stored amount is handed
                // over once. With e at 12.5f, the callback gets 12.5f and e becomes 0f. A value
                // written to e during the callback is kept, while the amount is lost if the
                // callback throws.
                tag.e = 0f
                result.invoke(item)
                Unit
            }
            16 -> {
                val tag = event as androidx.lifecycle.c0_2
                val result = extra as ScopedPlayer
                input as u1.f0_2
                // The same observer instance goes to tag.u().i and to d.g_2 with code 2, and the
                // branch returns that d.g_2 value.
                val observer = LifecycleObserverAdapter(
                    0,
                    result
                )
                tag.u().i(observer)
                d.g_2(tag,
                    2, observer)
            }
            17 -> {
                val tag = event as RedwoodNavigation
                val result = extra as Context
                val nativePtr = input as Long
                // The navigation must be a RedwoodNavigator or the cast throws; the Long input is
                // passed unchanged, and the preview mode is always PreviewMode.INSTANCE.
                val previewMode = PreviewMode.INSTANCE
                (tag as RedwoodNavigator).openRedwood(
                    result, nativePtr,
                    previewMode
                )
                Unit
            }
            18 -> {
                val tag = event as k3.l2_2?
                val result = extra as ai0.g_2
                val model = input as TemplateModel
                // A null event skips this call, and a non-null one must also be a k3.m1. The call
                // to result.b runs either way, with the source TEMPLATES and the model's id
                // wrapped in a new TemplateModelId.
                if (tag != null) {
                    (tag as k3.m1).a()
                }
                result.b(TemplateDetailScreenSource.TEMPLATES, "SearchTemplatesScopeName", TemplateModelId(model.modelId), null)
                Unit
            }
            19 -> {
                val tag = event as List<Any?>
                val result = extra as (Any?, Any?) -> Any?
                input as k0.h_2
                input.r(tag.size,
                        null,
                        IndexProbe(tag,
                                20
                        ), c2.f_2(2039820996,
                        FontFamilyItem(
                                tag,
                                result,
                                0
                        ), true))
                Unit
            }
            20 -> {
                val tag = event as (Any?, Any?) -> Any?
                val result = extra as AuthFormElement
                val textFieldValue = input as z3.w_2
                tag.invoke(result, textFieldValue)
                Unit
            }
            21 -> {
                val tag = event as () -> Any?
                val resource = extra as (() -> Any?)?
                input as v0.g_2
                // event runs before the check, so its effect happens even when closing is skipped.
                // The input is closed when extra is null or returns true, and a non-Boolean result
                // fails the cast.
                tag.invoke()
                if (resource == null || resource.invoke() as Boolean) {
                    input.close()
                }
                Unit
            }
            22 -> {
                val tag = event as (Any?) -> Any?
                val result = extra as OptionActionItem
                input as Boolean
                tag.invoke(result)
                Unit
            }
            23 -> {
                val tag = event as MainTrackView
                val result = (extra as MainTrackItemUiModel).itemId
                input as View
                with(tag) {
                    // Both calls are skipped when listener is null; otherwise onItemViewClick runs
                    // before onItemClick, each with the item id from extra.
                    listener?.onItemViewClick(
                        input,
                        result
                    )
                    listener?.onItemClick(result)
                }
                Unit
            }
            24 -> {
                val tag = event as String
                val result = extra as String
                input as SQLiteConnection
                // Placeholders are numbered from 1, so event binds to purchase_token and extra to
                // sku_id. step runs the update once, and finally closes the statement even when
                // binding or stepping throws.
                input.prepare(
                    "update purchases set purchase_token = ? where sku_id =?"
                ).apply {
                    try {
                        bindText(
                            1,
                            tag
                        )
                        bindText(
                            2,
                            result
                        )
                        step()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            25 -> {
                val tag = event as List<Any?>
                val actions = extra as NavActions
                input as k0.h_2
                // The list is passed twice to ComposableItemContent, with IndexProbe code 22 and
                // the key 802480018 instead of the one used in cases 9, 10 and 19.
                input.r(tag.size,
                        null,
                        IndexProbe(tag,
                            22
                        ), c2.f_2(802480018,
                        ComposableItemContent(
                                tag,
                            tag,
                            actions,
                            5
                        ), true))
                Unit
            }
            26 -> {
                val tag = event as List<Any?>
                val result = extra as TemplateDataDto
                input as List<Any?>
                // Gives true only when event's list is non-empty and the input's size differs from
                // totalCount. With 3 items in event, an input of 20 and totalCount 50 give true,
                // and an input of 50 gives false. An empty event list always gives false.
                tag.isNotEmpty() && input.size != result.totalCount
            }
            27 -> {
                val tag = event as i0.q1_2
                val result = extra as h3.n1_2
                input as h3.m1
                // W selects h3.m1.l with the two values or input.g with the same values plus 0f; U
                // and V both pass through input.w0 first.
                if (tag.W) {
                    h3.m1.l(input, result,
                            input.w0(tag.U),
                            input.w0(tag.V))
                } else {
                    input.g(result,
                            input.w0(tag.U),
                            input.w0(tag.V), 0f)
                }
                Unit
            }
            28 -> {
                val tag = event as i0.s1_2
                val result = extra as h3.n1_2
                input as h3.m1
                // The Long holds two ints, with the high 32 bits as the first int argument and the
                // low 32 bits as the second, so 0x00000005_00000007 gives 5 and 7. V selects
                // h3.m1.m over h3.m1.v, and both get null and 12.
                val intOffset = (tag.U.invoke(input) as h4.j_2).a
                if (tag.V) {
                    h3.m1.m(input, result,
                        (intOffset shr 32).toInt(), intOffset.toInt(), null, 12)
                } else {
                    h3.m1.v(input, result,
                        (intOffset shr 32).toInt(), intOffset.toInt(), null, 12)
                }
                Unit
            }
            else -> {
                val tag = event as i0.u1_2
                val result = extra as h3.n1_2
                input as h3.m1
                if (tag.Y) {
                    h3.m1.l(input, result,
                            input.w0(tag.U),
                            input.w0(tag.V))
                } else {
                    input.g(result,
                            input.w0(tag.U),
                            input.w0(tag.V), 0f)
                }
                Unit
            }
        }
    }

}
