package unnamed;

public interface Callback1 {
}
