// Stand-in for Ktor's HttpRequestBuilder (renamed into unnamed): the url and the header builder.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RequestBuilder {
    public Object url;
    public final Headers headers = new Headers();

    public static final class Headers {
        public final LinkedHashMap values = new LinkedHashMap();

        public void set(String name, String value) {
            List list = new ArrayList();
            list.add(value);
            values.put(name, list);
        }
    }
}
