// Stand-in for kotlin.coroutines.Continuation under its obfuscated name hx (not served): no members are called.
package unnamed;

public interface hx {
}
