package unnamed;

public abstract class CompareResult {
}
