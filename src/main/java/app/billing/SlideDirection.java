/*
 * Marker interface with no methods; FreeState and PurchaseState implement it.
 */
package app.billing;

public interface SlideDirection {
}
