// Stand-in for kotlin.jvm.functions.Function1 as renamed into unnamed.
package unnamed;

public interface UnaryCallback {
    Object invoke(Object value);
}
