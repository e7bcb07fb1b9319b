// Stand-in for a renamed charset constants holder (not in the tree): UTF-8.
package unnamed;

import java.nio.charset.Charset;

public final class CharsetHolder {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
