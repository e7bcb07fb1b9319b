/*
 * A property delegate that holds one value and runs hooks around each write. setValue asks
 * beforeChange first, which allows every change unless a subclass overrides it. When the change is
 * allowed, setValue stores the new value and then passes the old and new values to afterChange,
 * which each subclass must supply.
 */
package unnamed;

import com.inmobi.media.Hg;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ObservableProperty implements PropertyDelegate {
    private Object value;

    /**
     * The initial value is typed Hg here, but later writes may store any Object.
     */
    public ObservableProperty(Hg value) {
        this.value = value;
    }

    public boolean beforeChange(@NotNull KProperty<?> property, Object oldValue, Object newValue) {
        property.getClass();
        return true;
    }

    @Override
    public Object getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        property.getClass();
        return value;
    }

    @Override
    public void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, Object value) {
        property.getClass();
        Object oldValue = this.value;
        // A false result leaves the stored value as it was and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return;
        }
        this.value = value;
        afterChange(property, oldValue, value);
    }

    @Override
    @NotNull
    public String toString() {
        return "ObservableProperty(value=" + value + ")";
    }

    public abstract void afterChange(KProperty property, Object oldValue, Object newValue);
}
