package unnamed;

public interface FoldOperation {
}
