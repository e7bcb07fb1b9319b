package unnamed;

public interface CoroutineContextElement {
}
