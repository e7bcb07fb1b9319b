// Stand-in for kotlinx.coroutines' Job (renamed into unnamed): start.
package unnamed;

public interface Job {
    boolean start();
}
