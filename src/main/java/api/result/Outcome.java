/*
 * Memberless interface with two type parameters, S and E, for result types to implement.
 */
package api.result;

public interface Outcome<S, E> {

}
