/*
 * Builds a JsonAdapter for the type described by a TypeToken, using the given Gson instance.
 */
package unnamed;

import com.google.gson.Gson;

public interface GsonAdapterFactory {
   JsonAdapter createAdapter(Gson gson, TypeToken type);
}
