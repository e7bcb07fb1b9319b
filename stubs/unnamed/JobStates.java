// Stand-in for kotlinx.coroutines' state unboxing (renamed into unnamed): an incomplete-state box gives its value.
package unnamed;

public final class JobStates {
    public static Object unbox(Object state) {
        return state instanceof Boxed ? ((Boxed) state).value : state;
    }

    public static final class Boxed {
        public final Object value;

        public Boxed(Object value) {
            this.value = value;
        }
    }
}
