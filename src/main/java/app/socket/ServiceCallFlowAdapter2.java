/*
 * Implements a Flow that reads the g member of its a1_2 service on each collect and collects it
 * into a wrapper chosen by kind. Kinds 0 to 8 wrap the downstream collector in
 * TransformingCollector with modes 6, 9, 12, 13, 17, 18, 21, 23 and 24. Kind 9 uses FlowTransform
 * mode 5, and any other kind uses LayerRef mode 1. Like ServiceCallFlowAdapter, each branch
 * returns COROUTINE_SUSPENDED when the source suspends and Unit otherwise.
 */
package app.socket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.favorites.FlowTransform;

import app.mapping.TransformingCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.stock.a1_2;

import welredor.LayerRef;

public final class ServiceCallFlowAdapter2 implements Flow {
    /**
     * Fixed at construction. VideoStateRepository builds this adapter with kind 0.
     */
    public final int kind;
    /**
     * The field g is read afresh in each branch rather than cached, so collect sees its current
     * value.
     */
    public final a1_2 service;

    public ServiceCallFlowAdapter2(a1_2 readOnlyFlow, int i) {
        this.kind = i;
        this.service = readOnlyFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses TransformingCollector mode 6, the mode VideoStateRepository relies
                // on.
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, 6);
                Object objB = this.service.g.collect(transformingCollector, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = Unit.INSTANCE;
                // Any result other than the suspension marker becomes Unit, so only the marker or
                // Unit can come out.
                if (objB != coroutineSingletons) {
                    objB = unit;
                }
                // Passing the marker up lets the caller's coroutine suspend until the source
                // completes. Returning Unit here would end collect early.
                if (objB == coroutineSingletons) {
                    return objB;
                }
                // break falls to the shared return of Unit below.
                break;
            case 1:
                // Kind 1 uses TransformingCollector mode 9, with the same suspend handling.
                TransformingCollector transformingCollector2 = new TransformingCollector(flowCollector, 9);
                Object objB2 = this.service.g.collect(transformingCollector2, continuation);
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
                // Kind 2 uses TransformingCollector mode 12.
                TransformingCollector transformingCollector3 = new TransformingCollector(flowCollector, 12);
                Object objB3 = this.service.g.collect(transformingCollector3, continuation);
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
                // Kind 3 uses TransformingCollector mode 13.
                TransformingCollector transformingCollector4 = new TransformingCollector(flowCollector, 13);
                Object objB4 = this.service.g.collect(transformingCollector4, continuation);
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
                // Kind 4 uses TransformingCollector mode 17.
                TransformingCollector transformingCollector5 = new TransformingCollector(flowCollector, 17);
                Object objB5 = this.service.g.collect(transformingCollector5, continuation);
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
                // Kind 5 uses TransformingCollector mode 18.
                TransformingCollector transformingCollector6 = new TransformingCollector(flowCollector, 18);
                Object objB6 = this.service.g.collect(transformingCollector6, continuation);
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
                // Kind 6 uses TransformingCollector mode 21.
                TransformingCollector transformingCollector7 = new TransformingCollector(flowCollector, 21);
                Object objB7 = this.service.g.collect(transformingCollector7, continuation);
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
                // Kind 7 uses TransformingCollector mode 23.
                TransformingCollector transformingCollector8 = new TransformingCollector(flowCollector, 23);
                Object objB8 = this.service.g.collect(transformingCollector8, continuation);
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
                // Kind 8 uses TransformingCollector mode 24, the last TransformingCollector
                // branch.
                TransformingCollector transformingCollector9 = new TransformingCollector(flowCollector, 24);
                Object objB9 = this.service.g.collect(transformingCollector9, continuation);
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit9 = Unit.INSTANCE;
                if (objB9 != coroutineSingletons9) {
                    objB9 = unit9;
                }
                if (objB9 == coroutineSingletons9) {
                    return objB9;
                }
                break;
            case 9:
                // Kind 9 is the only FlowTransform branch here, with mode 5.
                FlowTransform flowTransform = new FlowTransform(flowCollector, 5);
                Object objB10 = this.service.g.collect(flowTransform, continuation);
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit10 = Unit.INSTANCE;
                if (objB10 != coroutineSingletons10) {
                    objB10 = unit10;
                }
                if (objB10 == coroutineSingletons10) {
                    return objB10;
                }
                break;
            default:
                // Every kind above 9, and every negative kind, uses LayerRef mode 1.
                // ServiceCallFlowAdapter's default uses LayerRef mode 13.
                LayerRef layerRef = new LayerRef(flowCollector, 1);
                Object objB11 = this.service.g.collect(layerRef, continuation);
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit11 = Unit.INSTANCE;
                if (objB11 != coroutineSingletons11) {
                    objB11 = unit11;
                }
                if (objB11 == coroutineSingletons11) {
                    return objB11;
                }
                break;
        }
        // Reached only after the source completed without suspending.
        return Unit.INSTANCE;
    }
}
