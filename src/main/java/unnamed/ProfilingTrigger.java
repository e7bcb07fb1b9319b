/*
 * Value object holding one int trigger: equals and hashCode depend only on that int, and toString
 * builds "ProfilingTrigger{trigger=" and hands the value and the closing brace to ParamUtils to
 * finish.
 */
package unnamed;

public final class ProfilingTrigger
extends Trigger {
    public final int trigger;

    public ProfilingTrigger(int trigger) {
        this.trigger = trigger;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Trigger) {
            int other = ((ProfilingTrigger)object).trigger;
            if (this.trigger == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal trigger values give equal hashes, which keeps the equals and hashCode contract.
        return this.trigger ^ 0xF4243;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ProfilingTrigger");
        stringBuilder.append("{");
        stringBuilder.append("trigger=");
        int value = this.trigger;
        return ParamUtils.appendIntAndString(value, "}", stringBuilder);
    }
}
