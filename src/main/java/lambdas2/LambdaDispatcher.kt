/*
 * Runs one of many small callbacks, chosen by the integer kind fixed at construction. Each call
 * casts its single argument to the type that kind expects and returns a built value, a formatted
 * string or Unit. Kinds register Koin factories and scoped stores, filter PROCESS_TEXT activities,
 * build a saved-state view model, describe decoders and tracks, and rebuild values from positional
 * lists in which null or false means absent. Kind 12 hands a new kind 13 instance to another call,
 * and kind 14 hands kinds 15 and 16 to the stores it registers.
 */
package lambdas2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.cloud.CloudProjectRepository
import app.cloud.IxleVelApi
import navigation.NavigationEntry
import app.di.StoreQualifier
import app.di.factories.DefinitionFactory
import app.di.factories.ModuleDefinitions
import app.holder.ItemHolder
import app.holder.ValueHolder
import app.quaverio.QuaveRioStore
import app.playback.DecoderSlot
import app.projects.ProjectRepository
import app.scope.ScopeOwner
import app.timeline.Clip
import app.timeline.MediaTrack
import app.timeline.TrackType
import app.viewmodel.StateViewModel
import o9.v_2
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.onClose
import app.color.y_2
import app.coroutine2.w0_2
import u3.e0_2
import u3.g0_2
import u3.m0_2
import u3.o0_2
import u3.u_2

/**
 * The kind is not validated; an argument of the wrong type fails with ClassCastException inside
 * invoke, and any kind above 28 falls to the last branch, which expects an Int.
 */
class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val builder = p1 as li0.c_2
                li0.c_2.b(builder, true, true, false, 15)
                return Unit
            }
            1 -> {
                val module = p1 as Module
                module.factory<IxleVelApi>(definition = DefinitionFactory(4, 0))
                module.factory<CloudProjectRepository>(definition = ModuleDefinitions(8)) bind ProjectRepository::class

                return Unit
            }
            2 -> {
                val context = p1 as Context
                var intent = Intent()
                intent.setAction("android.intent.action.PROCESS_TEXT")
                intent.setType("text/plain")
                // Flags of 0 add no extra match filtering, so every activity declaring a
                // PROCESS_TEXT filter for plain text is returned before the filter below.
                var list = context.getPackageManager().queryIntentActivities(intent, 0x0)
                // Own activities are always kept; others must be exported and their permission granted
                return list.filter {
                    if (context.getPackageName() == it.activityInfo.packageName) {
                        true
                    } else {
                        if (!it.activityInfo.exported) {
                            false
                        } else {
                            if (it.activityInfo.permission != null) {
                                // 0 is PackageManager.PERMISSION_GRANTED, so any other result,
                                // such as -1 for denied, drops the activity.
                                if (context.checkSelfPermission(it.activityInfo.permission) != 0) {
                                    false
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                        }
                    }
                }
            }
            3 -> {
                val it = p1 as ValueHolder
                val value = it.value
                return value
            }
            4 -> {
                val it = p1 as ItemHolder
                val value = it.value
                return value
            }
            5 -> {
                val builder = p1 as CreationExtras
                // createSavedStateHandle throws if these extras lack the owner entries it reads,
                // so they must come from a view-model provider that supplies them.
                return StateViewModel(builder.createSavedStateHandle())
            }
            6 -> {
                val o = p1 as v_2
                val parent = o.y
                // Returns o.y only when its M.r equals o.r.b, otherwise null; kind 7 repeats the
                // same check.
                return if (parent != null && parent.M.r == o.r.b) parent else null
            }
            7 -> {
                val o = p1 as v_2
                val parent = o.y
                return if (parent != null && parent.M.r == o.r.b) parent else null
            }
            8 -> {
                val it = p1 as v_2
                return it.r.b
            }
            9 -> {
                val it = p1 as DecoderSlot
                val index = it.index
                // For a video slot at index 2 named d the result is a newline followed by "video
                // decoder: 2 - d"; every other track type is labelled audio.
                return if (it.trackType() == TrackType.Video) "\nvideo decoder: $index - ${it.decoderName}"
                else "\naudio decoder: $index - ${it.decoderName}"
            }
            10 -> {
                val track = p1 as MediaTrack
                return "\nasset: ${track.getTrackIndex()} - ${track.id}"
            }
            // p1 is cast to both MediaTrack and Clip, so it must be of both types or a
            // ClassCastException is thrown.
            11 -> return "${(p1 as MediaTrack).getTrackIndex()} - ${(p1 as Clip).id}"
            12 -> {
                val d = p1 as li0.d_2
                // A fresh kind 13 dispatcher is passed as the callback; whenever it is invoked, it
                // calls a() on the li0.c_2 it receives.
                li0.d_2.a(d, true, false, LambdaDispatcher(13), 253)

                return Unit
            }
            13 -> {
                val insetsBuilder = p1 as li0.c_2
                insetsBuilder.a()
                return Unit
            }
            14 -> {
                val moduleChecker = p1 as Module
                moduleChecker.scope<ScopeOwner> {
                    scoped<QuaveRioStore>(definition = DefinitionFactory(10, 0)) bind
                        // The unchecked cast holds because kinds 15 and 16 return Unit; on scope
                        // close each store is handed to them to be closed.
                        NavigationEntry::class onClose (LambdaDispatcher(15) as (NavigationEntry?) -> Unit)

                    // The MEDIA_LIBRARY qualifier lets this second QuaveRioStore sit beside
                    // the unqualified one in the same scope.
                    scoped<QuaveRioStore>(named(StoreQualifier.MEDIA_LIBRARY), DefinitionFactory(11, 0)) bind
                        NavigationEntry::class onClose (LambdaDispatcher(16) as (NavigationEntry?) -> Unit)
                }

                return Unit
            }
            15 -> {
                // A null entry is ignored; a non-null one must be a QuaveRioStore or the cast
                // throws.
                val entry = p1 as NavigationEntry?
                if (entry != null) {
                    (entry as QuaveRioStore).close()
                }
                return Unit
            }
            16 -> {
                val entry = p1 as NavigationEntry?
                if (entry != null) {
                    (entry as QuaveRioStore).close()
                }
                return Unit
            }
            // a is invoked only when non-null, its result is discarded, and let with an empty
            // block makes the branch return Unit either way.
            17 -> return (p1 as w0_2).a?.invoke().let { }
            18 -> {
                return (p1 as u3.b_2) !is u_2
            }
            19 -> {
                val uInfo = p1 as u3.r_2
                // Formats the half-open range from b to c, so b = 2 and c = 5 give "[2, 5)".
                return "[${uInfo.b}, ${uInfo.c})"

            }
            20 -> {
                val list = p1 as List<Any?>
                // The list needs at least four entries; each that is null or the Boolean false
                // becomes a null style, and any other is restored through this function and cast
                // to g0_2.
                val restore = e0_2.h.y as (Any?) -> Any?
                val first = list[0]
                val firstStyle = if (first == false || first == null) null else restore(first) as g0_2?
                val second = list[1]
                val secondStyle = if (second == false || second == null) null else restore(second) as g0_2?
                val third = list[2]
                val thirdStyle = if (third == false || third == null) null else restore(third) as g0_2?
                val fourth = list[3]
                val fourthStyle = if (fourth == false || fourth == null) null else restore(fourth) as g0_2?
                return m0_2(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
            21 -> {
                val list = p1 as List<Any?>
                val second = list[1]
                val annotations = if (second == false || second == null) null
                    else (e0_2.a.y as (Any?) -> Any?)(second) as List<Any?>?
                val text = list[0] as String?
                return u3.g_2(annotations, text!!)
            }
            22 -> {
                return f4.l(p1 as Int)
            }
            23 -> {
                val list = p1 as List<Float>
                return f4.p_2((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
            }
            24 -> {
                val list = p1 as List<Any>
                val restore = e0_2.v.r
                val first = list[0]
                // Both entries must be non-null and restore to a non-null h4.o_2, or !! throws;
                // only each value's a is passed on.
                val firstLine = (if (first != null) restore.invoke(first) as h4.o_2? else null)!!.a
                val second = list[1]
                val restLine = (if (second != null) restore.invoke(second) as h4.o_2? else null)!!.a
                return f4.q_2(firstLine, restLine)
            }
            25 -> {
                return y3.r_2(p1 as Int)
            }
            26 -> {
                return f4.a_2(p1 as Float)
            }
            27 -> {
                val list = p1 as List<Any>
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                // Both bounds must be non-null Ints; u3.f0_2.b combines them before o0_2 wraps the
                // result.
                return o0_2(u3.f0_2.b(start, end))
            }

            28 -> {
                val list = p1 as List<Any>
                val first = list[0]
                val color = if (first != null) {
                    // false selects the color built from p2.s_2.h and an Int goes through y_2.c,
                    // while a null first entry reaches !! below and throws.
                    if (first == false) p2.s_2(p2.s_2.h) else p2.s_2(y_2.c(first as Int))
                } else {
                    null
                }
                val colorValue = color!!.a
                val second = list[1]
                val offset = if (second != null) e0_2.x.r.invoke(second) as o2.b_2? else null
                val offsetValue = offset!!.a
                // The third entry is the blur radius and must be a non-null Float; it is passed
                // ahead of the color and offset.
                val blurRadius = (list[2] as Float?)!!
                return p2.m0_2(blurRadius, colorValue, offsetValue)
            }
            else -> return f4.k((p1 as Int))
        }
    }

}
