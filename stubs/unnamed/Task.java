// Stand-in for kotlinx.coroutines' scheduler Task (renamed into unnamed): a runnable unit of work.
package unnamed;

public abstract class Task implements Runnable {
}
