/*
 * Supplies a fixed boolean: evaluate returns the constructor's value on every call.
 */
package unnamed;

public final class BooleanConstant extends BooleanSource {

    public final boolean value;

    public BooleanConstant(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean evaluate() {
        return this.value;
    }
}
