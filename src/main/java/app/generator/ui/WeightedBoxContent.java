/*
 * Builds a weighted slider. When the composer runs the group, it draws a slider whose value, step
 * count, colours and thumb come from stored fields. Its change handler is remembered across
 * recompositions. Otherwise the group is skipped.
 */
package app.generator.ui;

import checks.Preconditions;

import app.compose4.ComposableLambda;
import app.compose4.ComposableLambdaKt;

import core.Unit;

import feedback.Feedback;

import functions.SuspendFunction2;
import functions.ValueCallback;

import handlers.ValueChangeHandler;

import layout.WeightModifier;

import app.ui6.ReferenceStyles;
import material.SliderColors;

import ranges.IntSpan;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;

public final class WeightedBoxContent implements SuspendFunction2 {
    public final int value;
    public final int stepCount;
    public final Feedback feedback;
    public final ValueCallback onValueChange;
    public final SliderColors colors;
    public final float thumbScale;
    public final Integer thumbIcon;

    public WeightedBoxContent(int value, int stepCount, Feedback feedback, ValueCallback onValueChange, SliderColors colors, float thumbScale, Integer thumbIcon) {
        this.value = value;
        this.stepCount = stepCount;
        this.feedback = feedback;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.thumbScale = thumbScale;
        this.thumbIcon = thumbIcon;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier weight = new WeightModifier(1.0F, true);
            int value = this.value;
            float sliderValue = value;
            int i = stepCount - 1;
            // Steps are one less than stepCount, clamped at zero: a stepCount of 5 gives 4, and a
            // stepCount of 0 gives 0.
            int steps = i < 0 ? 0 : i;
            // The slider's range is fixed at 5 to 180 whatever the stored value is.
            IntSpan range = new IntSpan(5, 180);
            boolean changed = composer.changed(value);
            Feedback feedback = this.feedback;
            // Bitwise | is used instead of ||, so every change check runs on each pass and the
            // composer makes the same comparisons every time.
            boolean changedFeedback = changed | composer.changedInstance(feedback);
            ValueCallback onValueChange = this.onValueChange;
            boolean invalid = changedFeedback | composer.changedFunction(onValueChange);
            Object remembered = composer.rememberedValue();
            // The handler is rebuilt when value, feedback or onValueChange changed, or when
            // nothing was remembered yet. Otherwise the remembered one is reused, so the slider
            // receives the same handler instance across passes.
            if (invalid || remembered == ComposerEmpty.VALUE) {
                remembered = new ValueChangeHandler(value, feedback, onValueChange, 4);
                composer.updateRememberedValue(remembered);
            }
            ValueCallback handler = (ValueCallback) remembered;
            ComposableLambda track = GenerationDialogsKt.track;
            float thumbScale = this.thumbScale;
            SliderColors colors = this.colors;
            Integer thumbIcon = this.thumbIcon;
            // The thumb content is remembered under a fixed key, and the fixed int flags are
            // passed unchanged to the slider.
            ReferenceStyles.slider(sliderValue, handler, weight, false, null, colors, null, steps, track,
                    ComposableLambdaKt.rememberLambda(94774025, new SliderContentLambda(thumbScale, colors, thumbIcon), composer),
                    range, composer, 905969664, 88);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
