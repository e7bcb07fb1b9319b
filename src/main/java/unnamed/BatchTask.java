package unnamed;

public class BatchTask {
}
