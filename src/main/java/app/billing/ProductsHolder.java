/*
 * Empty final class declaring no fields, methods or constructors.
 */
package app.billing;

public final class ProductsHolder {
}
