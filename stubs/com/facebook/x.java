// Stand-in for the Facebook SDK's graph request batch, obfuscated as com.facebook.x (not served here): the requests
// and, in d, the callbacks told when the whole batch is done (nothing here is told; see v).
package com.facebook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class x {
    public final ArrayList<u> c;
    public final ArrayList d = new ArrayList();

    public x(u... requests) {
        this.c = new ArrayList<>(Arrays.asList(requests));
    }

    public x(Collection<u> requests) {
        this.c = new ArrayList<>(requests);
    }
}
