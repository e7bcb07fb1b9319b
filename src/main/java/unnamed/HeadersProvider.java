/*
 * Single-method source of a Headers2 value for callers that need headers.
 */
package unnamed;

public interface HeadersProvider {
  public Headers2 getHeaders();

}
