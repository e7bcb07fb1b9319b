/*
 * Callback contract that reports either completion or failure with a message string.
 */
package unnamed;

public interface Listener3 {
  void notifyFinished();
  void notifyFailed(String errorMessage);
}
