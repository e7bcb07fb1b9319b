// Stand-in for kotlin's one-argument function type (Function1, renamed into unnamed).
package unnamed;

public interface Callback1 {
    Object invoke(Object value);
}
