/*
 * On resume it re-enters MediaImporter.importFile with this frame; the suspension marker is
 * returned unchanged and any other outcome is wrapped in n_2.
 */
package app.timeline;

import fj0.n_2;

import lj0.c_2;

public final class ResultContinuation extends c_2 {

	public final MediaImporter owner;
	public Object result;
	public int label;

	public ResultContinuation(MediaImporter mediaImporter, c_2 continuation) {
		super(continuation);
		this.owner = mediaImporter;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.owner.importFile(null, null, this);
		if (outcome == kj0.a_2.COROUTINE_SUSPENDED) {
			return outcome;
		}
		return new n_2(outcome);
	}
}
