package app.music3;

import com.lanrovo.musiclibrary.library.AudioSelectionMode;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class UploadAvailabilityFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {

	public final AudioViewModel viewModel;

	public boolean uploadable;

	public boolean signedIn;

	public UploadAvailabilityFlow(AudioViewModel audioViewModel, kotlin.coroutines.Continuation continuation) {
		super(3, continuation);
		this.viewModel = audioViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		boolean booleanValue = ((Boolean) obj).booleanValue();
		boolean booleanValue2 = ((Boolean) obj2).booleanValue();
		kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
		UploadAvailabilityFlow uploadAvailabilityFlow = new UploadAvailabilityFlow(this.viewModel, continuation);
		uploadAvailabilityFlow.uploadable = booleanValue;
		uploadAvailabilityFlow.signedIn = booleanValue2;
		return uploadAvailabilityFlow.invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		boolean uploadable = this.uploadable;
		boolean signedIn = this.signedIn;
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		AudioSelectionMode audioSelectionMode = this.viewModel.mode;
		// True only when signedIn is false and either the mode needs no sign-in to upload or
		// uploadable is true.
		return new UploadUiState(audioSelectionMode, !signedIn && (!audioSelectionMode.getRequiresSignInToUpload() || uploadable));
	}
}
