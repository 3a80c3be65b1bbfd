/*
 * Carries the suspended state of ProjectValidator.validateUri. An UploadJob, an UploadRequest, a
 * Uri and the metadata scope are kept between resumptions, while invokeSuspend stores the resumed
 * value, sets the sign bit of label and calls validateUri again with this continuation.
 */
package app.editor.screens;

import android.net.Uri;

import app.coroutines.ContinuationImpl;
import app.editor.project.ProjectMetaData;
import app.editor.project.UploadJob;
import app.upload.UploadRequest;

public final class ProjectUploadContinuation extends ContinuationImpl {
    public UploadJob job;
    public int label;
    public Object result;
    public ProjectMetaData scope;
    public UploadRequest request;
    public Uri uri;
    public final ProjectValidator validator;

    public ProjectUploadContinuation(ProjectValidator screenManager, ContinuationImpl continuation) {
        super(continuation);
        this.validator = screenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.validator.validateUri(null, null, null, this);
    }
}
