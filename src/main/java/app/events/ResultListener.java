/*
 * Single-method callback handed a ProjectSaveContext through onResult.
 */
package app.events;

import app.project.ProjectSaveContext;

public interface ResultListener {
    void onResult( ProjectSaveContext value );
}
