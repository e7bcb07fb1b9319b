/*
 * Single-method contract that maps any item to an int score.
 */
package unnamed;

public interface ScoreFunction {
   int getScore(Object item);
}
