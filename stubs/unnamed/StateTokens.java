// Stand-in for renamed state tokens (not in the tree): the FAILED token.
package unnamed;

public final class StateTokens {
    public static final Object FAILED = new Object();
}
