// Stand-in for Guava ExecutionSequencer's RunningState (renamed into unnamed).
package unnamed;

public enum RunState {
    NOT_RUN, CANCELLED, STARTED
}
