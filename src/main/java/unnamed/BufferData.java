package unnamed;

public class BufferData {
}
