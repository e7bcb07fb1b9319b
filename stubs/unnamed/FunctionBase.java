// Stand-in for kotlin.jvm.internal.FunctionBase (renamed into unnamed): the arity.
package unnamed;

public interface FunctionBase {
    int getArity();
}
