// Stand-in for kotlinx.coroutines' CoroutineDispatcher (renamed into unnamed): the parallelism view.
package unnamed;

public abstract class ExecutorBase {
    public ExecutorBase limitParallelism(int parallelism) {
        return this;
    }
}
