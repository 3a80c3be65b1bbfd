/*
 * Holds resumption state for owner.createProject: invokeSuspend stores the incoming result, sets
 * the sign bit of label and calls that method with null for its first argument and this object.
 */
package welratro.viewmodel;

import app.welratro.model.WelraTroGenerationModel;
import app.avatar.generator.WelraTroGeneratorState;

import lj0.ContinuationImpl;

public final class ControllerPlaybackContinuation
        extends ContinuationImpl {
    public Object result;
    /**
     * Mutable and separate from the final owner that invokeSuspend calls; this class never writes
     * it.
     */
    public WelraTroViewModel controller;
    public long position;
    public int label;
    /**
     * artist, index, request, track, name, title, id and count are, like position, never written
     * in this class.
     */
    public String artist;
    public int index;
    public WelraTroGenerationModel request;
    public WelraTroGeneratorState track;
    public String name;
    public String title;
    public Integer id;
    public Integer count;
    public final WelraTroViewModel owner;

    public ControllerPlaybackContinuation(final WelraTroViewModel owner,
                                          final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.createProject(null, this);
    }
}
