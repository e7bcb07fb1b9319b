/*
 * Maps each ProtoSyntax ordinal to a switch case number: PROTO3 maps to 1, and every other
 * constant keeps the default 0.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

public abstract class ProtoSyntaxSwitchMap {
    public static final int[] $SwitchMap$com$google$protobuf$ProtoSyntax = new int[ProtoSyntax.values().length];

    static {
        // If the runtime enum has no PROTO3, the NoSuchFieldError is ignored so the class still
        // loads.
        try {
            $SwitchMap$com$google$protobuf$ProtoSyntax[ProtoSyntax.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
