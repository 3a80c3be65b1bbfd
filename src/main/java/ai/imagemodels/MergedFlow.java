/*
 * Flow whose collect behaviour is chosen by classId. With id 1, which the two-flow constructor
 * always sets, it passes both flows, a v0_2 block wrapping the transform, and the downstream
 * collector to qi0.b_2.a. With any other id it collects first through a StockSearchFlow that wraps
 * the collector, casts second to a mapper or loader, and casts payload to a FeatureFlag. In every
 * branch a suspension marker is passed up unchanged and any other result becomes Unit.
 */
package ai.imagemodels;

import ai0.f_2;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.di10.v0_2;
import app.di10.x0_2;

import app.mivovia.mapping.MivoViaModelLoader;

import app.ai.FeatureFlag;

import app.search.StockSearchFlow;

public final class MergedFlow implements Flow {
    public final int classId;
    public final Flow first;
    /**
     * Holds either a second Flow for id 1 or a mapper or loader for the other ids; its type is
     * checked only by the casts in collect.
     */
    public final Object second;
    public final Serializable payload;

    public MergedFlow(final Flow first, final Object second, final FeatureFlag payload, final int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    /**
     * Sets classId to 1, so collect takes the two-flow combining branch.
     */
    public MergedFlow(final Flow first, final Flow second, final f_2 transform) {
        this.classId = 1;
        this.first = first;
        this.second = second;
        this.payload = (rh0.i_2) transform;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        final int classId = this.classId;
        final Serializable payload = this.payload;
        final Object second = this.second;
        final Flow first = this.first;
        switch (classId) {
            case 1: {
                final Flow[] flows = new Flow[]{first, (Flow) second};
                final v0_2 block = new v0_2((f_2) (rh0.i_2) payload, null);
                final Object result = qi0.b_2.a(x0_2.g, block, continuation, collector, flows);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            // Every id except 0 and 1 lands here, so second must then be an MivoViaModelLoader or
            // the cast throws.
            default: {
                final Object result = first.collect(new StockSearchFlow(collector, (MivoViaModelLoader) second, (FeatureFlag) payload, 10), continuation);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            case 0: {
                // Id 0 wraps the collector with an AiImageModelMapper and variant 2, while the
                // default branch uses a MivoViaModelLoader and variant 10.
                final Object result = first.collect(new StockSearchFlow(collector, (AiImageModelMapper) second, (FeatureFlag) payload, 2), continuation);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
        }
    }
}
