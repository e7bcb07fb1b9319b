// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/**
 * A message about a named thing, built when logged: kind 22, a logging core name that is already
 * taken; kind 16, a time server that could not be reached.
 */
public final class ErrorMessage implements Action2 {

    public final String name;
    public final int kind;

    public ErrorMessage(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 22:
                return "A logging core named " + name + " is already set up; the new one is dropped.";
            case 16:
                return "Time sync with " + name + " failed.";
            default:
                return name;
        }
    }
}
