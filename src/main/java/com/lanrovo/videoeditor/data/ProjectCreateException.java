/*
 * Unchecked exception with an empty message. The ProjectUpdateError is held only in the public
 * cause field; getCause() does not return it.
 */
package com.lanrovo.videoeditor.data;

import app.project.sync2.ProjectUpdateError;

public final class ProjectCreateException extends RuntimeException {

    public final ProjectUpdateError cause;

    public ProjectCreateException(ProjectUpdateError cause) {
        super("");
        this.cause = cause;
    }
}
