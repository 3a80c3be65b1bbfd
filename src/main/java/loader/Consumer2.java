/*
 * Callback interface that accepts one value and returns nothing.
 */
package loader;

public interface Consumer2 {

    void accept(Object value);
}
