// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/** Messages of the logging core's start-up (built when logged). */
public final class CoreMessages implements Action2 {

    public static final CoreMessages ALREADY_INITIALIZED = new CoreMessages(0);
    public static final CoreMessages INSTANCE_ID_FAILED = new CoreMessages(1);

    public final int kind;

    public CoreMessages(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "The logging core is already set up; this second set-up is ignored.";
            default:
                return "No instance id could be made for the logging core; it is not set up.";
        }
    }
}
