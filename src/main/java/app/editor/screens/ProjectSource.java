/*
 * Contract for a named source that loads a ProjectData as a suspending call and may throw
 * IOException.
 */
package app.editor.screens;

import kotlin.coroutines.Continuation;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import java.io.IOException;

public interface ProjectSource {
    Object loadProject(ProjectData projectData, Continuation continuation) throws IOException;

    String getName();
}
