package unnamed;

public class CenterMath {
}
