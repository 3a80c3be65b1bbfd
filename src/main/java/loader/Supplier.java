/*
 * Interface with one method, get3, which returns an Object.
 */
package loader;

public interface Supplier {

    Object get3();
}
