/*
 * Abstract EventHolder base that InvalidPrompt and ShowError extend; it declares no members.
 */
package app.mivovia.customize;

import app.invalidation.EventHolder;

public abstract class PromptState implements EventHolder {

}
