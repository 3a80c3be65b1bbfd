/*
 * View model for picking audio. It exposes the selection mode, a one-way event stream drawn from a
 * channel, an uploading flag that starts false, and a UI state derived from the session's user
 * state and that flag. getDuration reads a file's length through a metadata retriever, and a
 * failed read or parse gives null instead of an exception.
 */
package app.music3;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.l1;

import app.account2.CloseableMetadataRetriever;
import app.account2.ExamSource;
import app.account2.UserSessionManager;

import com.google.android.gms.internal.play_billing.n1_2;
import com.lanrovo.musiclibrary.library.AudioSelectionMode;

import fj0.m_2;

import nk0.j_2;

import app.stock.o_2;
import app.stock.q1_2;
import app.stock.w0_2;

public final class AudioViewModel extends l1 {

	public final Context context;

	public final AudioSelectionMode mode;
	public final j_2 channel;
	public final ok0.d_2 events;
	public final q1_2 uploadingState;
	public final g_2 uiState;
	public final ExamSource repository;

	public AudioViewModel(Context context, ExamSource audioRepository, UserSessionManager userSessionManager, AudioSelectionMode mode) {
		this.context = context;
		this.repository = audioRepository;
		this.mode = mode;
		j_2 channel = n1_2.d(-2, 6, null);
		this.channel = channel;
		this.events = o_2.E(channel);
		this.uploadingState = o_2.c(Boolean.FALSE);
		// The user state flow, the uploading flag and an UploadAvailabilityFlow are combined here;
		// that lambda turns each pair of booleans into an UploadUiState.
		this.uiState = e1_2.a(new w0_2(userSessionManager.userState, uploadingState, new UploadAvailabilityFlow(this, null)), null, 3);
	}

	public final Integer getDuration(Uri uri) {
		MediaMetadataRetriever mediaMetadataRetriever = new CloseableMetadataRetriever();
		Integer duration;
		try {
			Object value;
			try {
				mediaMetadataRetriever.setDataSource(this.context, uri);
				// 9 is MediaMetadataRetriever.METADATA_KEY_DURATION.
				String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
				// A value such as "183000" becomes 183000; a non-numeric string throws and is
				// caught just below.
				value = extractMetadata != null ? Integer.valueOf(Integer.parseInt(extractMetadata)) : null;
			} catch (Throwable th) {
				value = xj.h_2.j(th);
			}
			// A caught failure comes back as an m_2 value and is turned into null, the same result
			// as a missing duration.
			duration = (Integer) (value instanceof m_2 ? null : value);
		} catch (Throwable th2) {
			try {
				throw th2;
			} finally {
				// Anything that escapes the inner catch still closes the retriever, with the error
				// passed along, before it is rethrown.
				fm.e_2.e(mediaMetadataRetriever, th2);
			}
		}
		fm.e_2.e(mediaMetadataRetriever, null);
		return duration;
	}
}
