// Stand-in for Gson's TypeAdapter as renamed into unnamed: the served Gson TypeAdapter.
package unnamed;

import com.google.gson.TypeAdapter;

public abstract class JsonValueAdapter extends TypeAdapter {
}
