/*
 * Suspend lambda that takes two booleans and builds the upload UI state for an AudioViewModel's
 * selection mode. invoke copies the flags into a new instance for each call, so separate emissions
 * do not share fields, and then runs invokeSuspend at once.
 */
package app.music3;

import com.lanrovo.musiclibrary.library.AudioSelectionMode;

import lj0.i_2;

import uj0.f_2;

public final class UploadAvailabilityFlow extends i_2 implements f_2 {

	public final AudioViewModel viewModel;

	public boolean uploadable;

	public boolean signedIn;

	public UploadAvailabilityFlow(AudioViewModel audioViewModel, jj0.c_2 continuation) {
		super(3, continuation);
		this.viewModel = audioViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		boolean booleanValue = ((Boolean) obj).booleanValue();
		boolean booleanValue2 = ((Boolean) obj2).booleanValue();
		jj0.c_2 continuation = (jj0.c_2) obj3;
		UploadAvailabilityFlow uploadAvailabilityFlow = new UploadAvailabilityFlow(this.viewModel, continuation);
		uploadAvailabilityFlow.uploadable = booleanValue;
		uploadAvailabilityFlow.signedIn = booleanValue2;
		return uploadAvailabilityFlow.invokeSuspend(fj0.f0_2.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		boolean uploadable = this.uploadable;
		boolean signedIn = this.signedIn;
		kj0.a_2 coroutineSingletons = kj0.a_2.COROUTINE_SUSPENDED;
		xj.h_2.z(obj);
		AudioSelectionMode audioSelectionMode = this.viewModel.mode;
		// Upload is offered only when signedIn is false and either the mode needs no sign-in or
		// uploadable is true. For example, signedIn=false, requires=true, uploadable=false gives
		// false; with uploadable=true it gives true.
		return new UploadUiState(audioSelectionMode, !signedIn && (!audioSelectionMode.getRequiresSignInToUpload() || uploadable));
	}
}
