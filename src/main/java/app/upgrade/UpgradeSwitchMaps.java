/*
 * Declares an abstract class with no fields or methods, usable only as a type or superclass.
 */
package app.upgrade;

public abstract class UpgradeSwitchMaps {
}
