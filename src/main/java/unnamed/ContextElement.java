package unnamed;

public interface ContextElement {
}
