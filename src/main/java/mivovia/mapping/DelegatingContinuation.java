/*
 * Resumes MivoViaModelMapper.mapToMivoViaModels: invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and calls the static mapper again with owner, null for its other two
 * arguments, and this continuation.
 */
package mivovia.mapping;

import ai.generation.PendingFrame;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for mapToMivoViaModels; label, items, callback and result hold that call's state
 * between suspensions.
 */
public final class DelegatingContinuation extends ContinuationImpl {
    public int label;
    public List items;
    public PendingFrame callback;
    public Object result;
    public final MivoViaModelMapper owner;

    public DelegatingContinuation(MivoViaModelMapper mapper, ContinuationImpl delegate) {
        this.owner = mapper;
        super(delegate);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so whatever the lower bits of label
        // hold is kept.
        this.label |= Integer.MIN_VALUE;
        return MivoViaModelMapper.mapToMivoViaModels(this.owner, null, null, this);
    }
}
