/*
 * Applies a boolean result to a JokerGame. True counts an action; false resets the action start
 * time to the current play time.
 */
package unnamed;

public final class BooleanResultHandler implements BooleanConsumer {
    public final int kind;
    public final JokerGame owner;

    public BooleanResultHandler(JokerGame owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Boolean result) {
        int kind = this.kind;
        JokerGame game = this.owner;
        // Every kind takes the same path.
        switch (kind) {
            case 0:
                // The result must be non-null because it is unboxed here.
                if (result.booleanValue()) {
                    game.countAction();
                } else {
                    game.actionStartTime = game.playTime;
                }
                return;
            default:
                if (result.booleanValue()) {
                    game.countAction();
                } else {
                    game.actionStartTime = game.playTime;
                }
                return;
        }
    }
}
