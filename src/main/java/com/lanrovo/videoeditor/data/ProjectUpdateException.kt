/*
 * Carries a ProjectUpdateError inside an unchecked exception, so code that catches it can read the
 * error back.
 */
package com.lanrovo.videoeditor.data

import app.project.sync2.ProjectUpdateError

class ProjectUpdateException(
    val projectUpdateError: ProjectUpdateError
) : RuntimeException()
