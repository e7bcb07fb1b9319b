package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind 0 carries an ArrayList of BatchEntry, and any other kind a single RequestEntry. Entries are
 * marked done only when response.c is null and response.d has "success" true.
 */
public final class RequestResultCallback implements com.facebook.o {
    public final int kind;
    public final Object payload;

    public RequestResultCallback(final Object aPayload, final int aKind) {
        this.kind = aKind;
        payload = aPayload;
    }

    @Override
    public void a(com.facebook.y response) {
        switch(kind) {
            case 0 -> {
                final ArrayList<BatchEntry> picUrls = (ArrayList<BatchEntry>) payload;
                try {
                    if (response.c == null) {
                        JSONObject result = response.d;
                        // getBoolean throws JSONException if "success" is missing or not a
                        // boolean. That is caught below, so nothing is marked.
                        if (result != null && result.getBoolean("success")) {
                            // The whole batch is marked together, so a response without success
                            // marks none of it.
                            for(final var p : picUrls) {
                                RequestTracker.markDone(p.key);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // malformed response is ignored
                }
            }
            default -> {
                final RequestEntry request = (RequestEntry) payload;
                try {
                    if (response.c == null) {
                        final JSONObject result = response.d;
                        if (result != null && result.getBoolean("success"))
                            RequestTracker.markDone(request.key);
                    }
                } catch (JSONException e) {
                    // malformed response is ignored
                }
            }
        }
    }
}
