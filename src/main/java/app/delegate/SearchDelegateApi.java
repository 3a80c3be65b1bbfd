/*
 * Adds no members to InspirationRepository and only gives the search delegate a type of its own.
 */
package app.delegate;

import app.inspiration2.InspirationRepository;

public interface SearchDelegateApi extends InspirationRepository {
}
