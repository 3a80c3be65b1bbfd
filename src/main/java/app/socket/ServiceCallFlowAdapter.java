/*
 * Implements a Flow that collects the FlowAdapter source into a wrapper, chosen by kind, around
 * the downstream collector. Kinds 0 to 5 use TransformingCollector with modes 5, 8, 10, 20, 26 and
 * 27. Kinds 6 to 8 use FlowTransform with modes 4, 13 and 22, and any other kind uses LayerRef
 * mode 13. Every branch returns COROUTINE_SUSPENDED when the source suspends and Unit otherwise,
 * so callers get the usual suspend result.
 */
package app.socket;

import app.cache.store.FlowAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.favorites.FlowTransform;

import app.mapping.TransformingCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import welredor.LayerRef;

public final class ServiceCallFlowAdapter implements Flow {
    /**
     * Fixed at construction and read on every collect. VideoStateRepository passes 0.
     */
    public final int kind;
    /**
     * Collected once per collect call, with the chosen wrapper between it and the downstream
     * collector.
     */
    public final FlowAdapter service;

    public ServiceCallFlowAdapter(FlowAdapter flowAdapter, int i) {
        this.kind = i;
        this.service = flowAdapter;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses TransformingCollector mode 5. The source emits into this wrapper,
                // which holds flowCollector, so elements reach downstream only through it.
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, 5);
                Object objB = this.service.collect(transformingCollector, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = Unit.INSTANCE;
                // Any result other than the suspension marker is replaced by Unit. The outcome is
                // then one of two values: the marker or Unit.
                if (objB != coroutineSingletons) {
                    objB = unit;
                }
                // Returning the marker lets the caller's coroutine suspend while the source is
                // still collecting. Without this step, collect would report Unit too early.
                if (objB == coroutineSingletons) {
                    return objB;
                }
                // break leads to the final return of Unit, the same value objB holds here.
                break;
            case 1:
                // Kind 1 uses TransformingCollector mode 8, with the same suspend handling as kind
                // 0.
                TransformingCollector transformingCollector2 = new TransformingCollector(flowCollector, 8);
                Object objB2 = this.service.collect(transformingCollector2, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit2 = Unit.INSTANCE;
                if (objB2 != coroutineSingletons2) {
                    objB2 = unit2;
                }
                if (objB2 == coroutineSingletons2) {
                    return objB2;
                }
                break;
            case 2:
                // Kind 2 uses TransformingCollector mode 10.
                TransformingCollector transformingCollector3 = new TransformingCollector(flowCollector, 10);
                Object objB3 = this.service.collect(transformingCollector3, continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit3 = Unit.INSTANCE;
                if (objB3 != coroutineSingletons3) {
                    objB3 = unit3;
                }
                if (objB3 == coroutineSingletons3) {
                    return objB3;
                }
                break;
            case 3:
                // Kind 3 uses TransformingCollector mode 20.
                TransformingCollector transformingCollector4 = new TransformingCollector(flowCollector, 20);
                Object objB4 = this.service.collect(transformingCollector4, continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit4 = Unit.INSTANCE;
                if (objB4 != coroutineSingletons4) {
                    objB4 = unit4;
                }
                if (objB4 == coroutineSingletons4) {
                    return objB4;
                }
                break;
            case 4:
                // Kind 4 uses TransformingCollector mode 26.
                TransformingCollector transformingCollector5 = new TransformingCollector(flowCollector, 26);
                Object objB5 = this.service.collect(transformingCollector5, continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit5 = Unit.INSTANCE;
                if (objB5 != coroutineSingletons5) {
                    objB5 = unit5;
                }
                if (objB5 == coroutineSingletons5) {
                    return objB5;
                }
                break;
            case 5:
                // Kind 5 uses TransformingCollector mode 27, the last TransformingCollector
                // branch.
                TransformingCollector transformingCollector6 = new TransformingCollector(flowCollector, 27);
                Object objB6 = this.service.collect(transformingCollector6, continuation);
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit6 = Unit.INSTANCE;
                if (objB6 != coroutineSingletons6) {
                    objB6 = unit6;
                }
                if (objB6 == coroutineSingletons6) {
                    return objB6;
                }
                break;
            case 6:
                // Kinds 6 to 8 switch to FlowTransform with modes 4, 13 and 22. Kind 6 takes mode
                // 4.
                FlowTransform flowTransform = new FlowTransform(flowCollector, 4);
                Object objB7 = this.service.collect(flowTransform, continuation);
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit7 = Unit.INSTANCE;
                if (objB7 != coroutineSingletons7) {
                    objB7 = unit7;
                }
                if (objB7 == coroutineSingletons7) {
                    return objB7;
                }
                break;
            case 7:
                // Kind 7 uses FlowTransform mode 13.
                FlowTransform flowTransform2 = new FlowTransform(flowCollector, 13);
                Object objB8 = this.service.collect(flowTransform2, continuation);
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit8 = Unit.INSTANCE;
                if (objB8 != coroutineSingletons8) {
                    objB8 = unit8;
                }
                if (objB8 == coroutineSingletons8) {
                    return objB8;
                }
                break;
            case 8:
                // Kind 8 uses FlowTransform mode 22.
                FlowTransform flowTransform3 = new FlowTransform(flowCollector, 22);
                Object objB9 = this.service.collect(flowTransform3, continuation);
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit9 = Unit.INSTANCE;
                if (objB9 != coroutineSingletons9) {
                    objB9 = unit9;
                }
                if (objB9 == coroutineSingletons9) {
                    return objB9;
                }
                break;
            default:
                // Any kind outside 0 to 8, including negative ones, ends here with LayerRef mode
                // 13.
                LayerRef layerRef = new LayerRef(flowCollector, 13);
                Object objB10 = this.service.collect(layerRef, continuation);
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit10 = Unit.INSTANCE;
                if (objB10 != coroutineSingletons10) {
                    objB10 = unit10;
                }
                if (objB10 == coroutineSingletons10) {
                    return objB10;
                }
                break;
        }
        // Reached only when the source finished without suspending, because every branch returns
        // early on the marker.
        return Unit.INSTANCE;
    }
}
