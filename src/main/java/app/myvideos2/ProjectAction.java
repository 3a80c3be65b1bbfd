/*
 * Abstract base with no members that makes its subclasses MviEffect instances, such as ShowError
 * and OpenTemplateProject.
 */
package app.myvideos2;

import app.dispatch2.MviEffect;

public abstract class ProjectAction implements MviEffect {
}
