// Stand-in for kotlin.jvm.internal.Reflection's lambda renderer (renamed into unnamed): the lambda's class name.
package unnamed;

public final class LambdaRenderer {
    public static String renderLambdaToString(Object lambda) {
        return lambda.getClass().getName();
    }
}
