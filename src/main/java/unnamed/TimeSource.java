/*
 * Single-method interface that supplies a time as a long.
 */
package unnamed;

public interface TimeSource {
    long getTime();
}
