/*
 * Declares an abstract class with no fields or methods, usable only as a type or superclass.
 */
package app.paywall2;

public abstract class PlanTypeSwitchMap {
}
