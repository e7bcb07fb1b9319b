// Stand-in for kotlin's BaseContinuationImpl (renamed into unnamed): only its class name is read.
package unnamed;

public abstract class ContinuationInfo {
}
