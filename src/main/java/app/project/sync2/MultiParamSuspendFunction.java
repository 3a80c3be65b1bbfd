/*
 * Suspend lambda that combines five numeric values into one UserProjectMetaData. invoke unboxes
 * each argument as a Number and stores the values on a new instance bound to the given
 * continuation. It then runs invokeSuspend straight away, which returns the built object without a
 * suspension point of its own.
 */
package app.project.sync2;

import coroutines.SuspendLambda;
import functions.Function6;
import intrinsics.CoroutineSingletons;
import units.Unit;

public final class MultiParamSuspendFunction extends SuspendLambda implements Function6 {

    public int minuteLimit;
    public int visualizerMinuteLimit;
    public int uploadMaxFileSize;
    public int hdMax;
    public int videoPreviewQuality;

    public MultiParamSuspendFunction(continuations.Continuation continuation) {
        // Arity is 6: five values plus the continuation.
        super(6, continuation);
    }

    public final Object invoke(Object minuteLimitValue, Object visualizerMinuteLimitValue, Object uploadMaxFileSizeValue, Object hdMaxValue, Object videoPreviewQualityValue, Object continuationValue) {
        int minuteLimit = ((Number) minuteLimitValue).intValue();
        int visualizerMinuteLimit = ((Number) visualizerMinuteLimitValue).intValue();
        int uploadMaxFileSize = ((Number) uploadMaxFileSizeValue).intValue();
        int hdMax = ((Number) hdMaxValue).intValue();
        int videoPreviewQuality = ((Number) videoPreviewQualityValue).intValue();
        continuations.Continuation continuation = (continuations.Continuation) continuationValue;
        // A fresh instance is made for each call, so concurrent invocations never share these
        // fields.
        MultiParamSuspendFunction function = new MultiParamSuspendFunction(continuation);
        function.minuteLimit = minuteLimit;
        function.visualizerMinuteLimit = visualizerMinuteLimit;
        function.uploadMaxFileSize = uploadMaxFileSize;
        function.hdMax = hdMax;
        function.videoPreviewQuality = videoPreviewQuality;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        int minuteLimit = this.minuteLimit;
        int visualizerMinuteLimit = this.visualizerMinuteLimit;
        int uploadMaxFileSize = this.uploadMaxFileSize;
        int hdMax = this.hdMax;
        int videoPreviewQuality = this.videoPreviewQuality;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.z(result);
        // Arguments follow the UserProjectMetaData constructor order, which puts
        // videoPreviewQuality before hdMax. For example, hdMax 1080 and videoPreviewQuality 720
        // end up in the fields with those names.
        return new UserProjectMetaData(minuteLimit, visualizerMinuteLimit, uploadMaxFileSize, videoPreviewQuality, hdMax);
    }
}
