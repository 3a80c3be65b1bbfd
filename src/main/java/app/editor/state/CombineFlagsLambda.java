/*
 * Turns three Boolean values into one SkipCombo. invoke unboxes the values in argument order into
 * a fresh instance's fields, then runs invokeSuspend on that instance, which reads the fields back
 * and builds the result without suspending. Each call gets its own instance, so the instance
 * handed to combine never has its fields changed.
 */
package app.editor.state;

import app.util5.AppUtils2;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.ContentLambda;

import intrinsics.CoroutineSingletons;

import runtime.Unit;

public final class CombineFlagsLambda extends SuspendLambda implements ContentLambda {

    public boolean musicOn;

    public boolean imagesOn;

    public boolean premiumOn;

    public CombineFlagsLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object musicValue, Object imagesValue, Object premiumValue, Object continuation) {
        boolean music;
        if ((Boolean)musicValue) {
            music = true;
        } else {
            music = false;
        }

        boolean images;
        if ((Boolean)imagesValue) {
            images = true;
        } else {
            images = false;
        }

        boolean premium;
        if ((Boolean)premiumValue) {
            premium = true;
        } else {
            premium = false;
        }

        // Arity 4 counts the three values plus the continuation.
        CombineFlagsLambda lambda = new CombineFlagsLambda(4, (Continuation) continuation);
        lambda.musicOn = music;
        lambda.imagesOn = images;
        lambda.premiumOn = premium;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean music = this.musicOn;
        boolean images = this.imagesOn;
        boolean premium = this.premiumOn;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes through AppUtils2.throwIfFailure before the combo is built.
        AppUtils2.throwIfFailure(result);
        return new SkipCombo(music, images, premium);
    }

}
