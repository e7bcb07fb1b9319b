// Stand-in for Guava's Function (renamed into unnamed).
package unnamed;

public interface ElementFunction {
    Object apply(Object input);
}
