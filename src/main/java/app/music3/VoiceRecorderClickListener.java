/*
 * One click listener class serves two choices in a dialog, picked by action, and both choices
 * close the dialog before acting.
 */
package app.music3;

import android.view.View;

import app.dialog.CancelableDialog;

import com.lanrovo.feature.voicerecorder.VoiceRecorderDialogFragment;
import com.lanrovo.musiclibrary.ParentMusicFragment;

public final class VoiceRecorderClickListener implements View.OnClickListener {

	public final int action;
	public final CancelableDialog dialog;
	public final ParentMusicFragment fragment;

	public VoiceRecorderClickListener(CancelableDialog dialog, ParentMusicFragment fragment, int i) {
		this.action = i;
		this.dialog = dialog;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			// Opens the voice recorder as a dialog fragment under its class-name tag, using the
			// fragment's A() result.
			case 0:
				this.dialog.dismiss();
				new VoiceRecorderDialogFragment().F0(this.fragment.A(), "VoiceRecorderDialogFragment");
				return;
			default:
				this.dialog.dismiss();
				this.fragment.activityLauncher.a(new String[]{"audio/*"});
				return;
		}
	}
}
