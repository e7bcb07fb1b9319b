package unnamed;

public class SwitchComparator {
}
