/*
 * Three coroutine bodies on one RedwoodViewModel, chosen by kind and written as resumable state
 * machines using label and argument. Kind 0 takes a Timeline, brings the view model's template
 * registry in line with the timeline's items, marks entries Loaded, then passes the timeline to
 * timelineFlow.g. Kinds 1 and 2 take a ProducerScope and install a bridge listener tied to it,
 * changeListener or stateListener. They then suspend in ga.u_2.j with a CallbackRemover of the
 * same kind.
 */
package app.redwood

import app.timeline.TemplateTimelineItem
import app.timeline.Timeline
import app.templates.projects.ItemKey
import app.templates.projects.TemplateId
import app.tasks.TemplateRegistryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.channels.ProducerScope

class TemplateSyncJob(
    val viewModel: RedwoodViewModel,
    completion: Continuation<*>?,
    val kind: Int,
) : rh0.i_2(2, completion), (Any?, Any?) -> Any? {
    var argument: Any? = null
    var label = 0

    /**
     * Keeps the kind and stores value as argument; kinds other than 0 and 1 become 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (kind) {
            0 -> {
                val job = TemplateSyncJob(viewModel, completion, 0)
                job.argument = value
                return job
            }

            1 -> {
                val job = TemplateSyncJob(viewModel, completion, 1)
                job.argument = value
                return job
            }

            else -> {
                val job = TemplateSyncJob(viewModel, completion, 2)
                job.argument = value
                return job
            }
        }
    }

    /**
     * Kind 0 expects a Timeline and the others a ProducerScope; any other type fails here with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1 as Timeline, p2 as Continuation<*>) as TemplateSyncJob).invokeSuspend(Unit)
        1 -> (create(p1 as ProducerScope<*>, p2 as Continuation<*>) as TemplateSyncJob).invokeSuspend(Unit)
        else -> (create(p1 as ProducerScope<*>, p2 as Continuation<*>) as TemplateSyncJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val timeline = argument as Timeline
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.z(result)
                        val items: List<TemplateTimelineItem> = timeline.items
                        // One (item key, template id) pair per item; toSet removes repeated pairs
                        // according to their equality.
                        val pairs = items.map { item ->
                            Pair(ItemKey(item.id), TemplateId(item.templateId))
                        }.toSet()

                        val registry = viewModel.templateRegistry as TemplateRegistryImpl
                        val entries = registry.entries
                        val keys = entries.keys
                        // Keys rebuilt from the pair ids, to set against the registry's current
                        // keys.
                        val newKeys = pairs.map { ItemKey(it.first.id) }

                        // Drop entries of removed items; close the template scope once no entry uses it
                        for (removedKey in xj.f_2.t(keys, newKeys.toSet())) {
                            // A template scope is closed only when no remaining entry shares the
                            // removed templateId. For example, if items A and B both use template
                            // 7 and A is removed, B still uses 7 and nothing is closed.
                            val removed = entries.remove(removedKey)
                            val sameTemplate = entries.values.firstOrNull {
                                removed != null && it.templateId == removed.templateId
                            }
                            if (sameTemplate == null && removed != null) {
                                // Template 7 gives "template_id_scope_7"; b() runs only when e
                                // returns a non-null value for that name.
                                val scopeId = "template_id_scope_" + removed.templateId
                                com.facebook.imagepipeline.nativecode.c_2.r().e("" + scopeId)?.b()
                            }
                        }

                        for (pair in pairs) {
                            // Called for every current pair before the active-item loop below,
                            // which calls getOrCreate again for each active item.
                            registry.getOrCreate(pair.first, pair.second.value)
                        }

                        val activeItems = items.filter { it.isActive() }
                        for (item in activeItems) {
                            val entry = viewModel.templateRegistry.getOrCreate(ItemKey(item.id), item.templateId)
                            // Others are active items with a different trackingNumber, so the item
                            // itself is excluded. With no others, all() is true on the empty list,
                            // and a single loaded active item is enough.
                            val others = items.filter { it.isActive() && item.trackingNumber != it.trackingNumber }
                            val othersLoaded = others.all { it.isLoaded() }
                            // Marks Loaded only when this item and every other active item are
                            // loaded. With two active items and one still loading, neither entry
                            // changes; the !is check avoids writing Loaded twice.
                            if (item.isLoaded() && othersLoaded && entry.state.value !is app.project.sync2.Loaded) {
                                entry.mutableState.value = app.project.sync2.Loaded
                            }
                        }

                        // argument is cleared and label set before the suspending call, so a
                        // resume goes straight to the label 1 branch.
                        argument = null
                        label = 1
                        if (viewModel.timelineFlow.g(timeline, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> com.bumptech.glide.c_2.z(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                val producer = argument as ProducerScope<*>
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.z(result)
                        // Assigning here replaces any earlier changeListener on the bridge with
                        // one bound to this producer.
                        viewModel.bridge.changeListener = ChannelCallback(0, producer)
                        // CallbackRemover kind 1 pairs with changeListener; kind 2 below pairs
                        // with stateListener.
                        val closer = CallbackRemover(viewModel, 1)
                        argument = null
                        label = 1
                        if (ga.u_2.j(producer, closer, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> com.bumptech.glide.c_2.z(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                val producer = argument as ProducerScope<*>
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.z(result)
                        // ChannelListener gets the view model, this producer and false, and
                        // replaces any earlier stateListener.
                        viewModel.bridge.stateListener = media.codec.ChannelListener(viewModel, producer, false)
                        val closer = CallbackRemover(viewModel, 2)
                        argument = null
                        label = 1
                        if (ga.u_2.j(producer, closer, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> com.bumptech.glide.c_2.z(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
