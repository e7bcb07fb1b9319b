// Stand-in for kotlin.jvm.functions.Function4 (renamed into unnamed).
package unnamed;

public interface QuadFunction {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
