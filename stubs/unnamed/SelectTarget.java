// Stand-in for kotlinx.coroutines' SelectInstance (renamed into unnamed).
package unnamed;

public interface SelectTarget {
    boolean trySelect(Object clauseObject, Object result);
}
