/*
 * Abstract base that makes subclasses such as OpenSeeAllClick and UpdateCategoriesTemplates
 * MviEvent values.
 */
package app.categories;

import app.dispatch2.MviEvent;

public abstract class ViewEvent implements MviEvent {
}
