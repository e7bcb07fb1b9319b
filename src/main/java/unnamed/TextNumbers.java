package unnamed;

public class TextNumbers {
}
