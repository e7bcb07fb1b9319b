package unnamed;

public class TextBuilders {
}
