// Stand-in for kotlinx.serialization.json.JsonArray under its obfuscated name a (not in the served jar): the element
// list.
package kotlinx.serialization.json;

import java.util.List;

public class a extends b {
    public final List b;

    public a(List elements) {
        this.b = elements;
    }
}
