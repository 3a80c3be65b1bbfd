/*
 * Immutable pair of previous and current strings, plus a shared ActionClickListener built with
 * kind 3.
 */
package app.session.model;

public final class VersionPair {
  public static final ActionClickListener defaultFactory =
      new ActionClickListener(3);

  public final String first;
  public final String second;

  public VersionPair(String previous, String current) {
    first = previous;
    second = current;
  }

}
