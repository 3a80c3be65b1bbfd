/*
 * Abstract class with no members that makes its subclasses, such as OpenTemplatesCategoryList,
 * MviEffect instances.
 */
package app.home;

import app.dispatch2.MviEffect;

public abstract class TemplatesListItem implements MviEffect {
}
