package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Facebook SDK's report upload callback: kind 0 carries an ArrayList of ErrorReport, and any
 * other kind a single InstrumentReport. Report files are deleted only when response.c is null and
 * response.d has "success" true.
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
                final ArrayList<ErrorReport> reports = (ArrayList<ErrorReport>) payload;
                try {
                    if (response.c == null) {
                        JSONObject result = response.d;
                        // getBoolean throws JSONException if "success" is missing or not a
                        // boolean. That is caught below, so nothing is marked.
                        if (result != null && result.getBoolean("success")) {
                            // The whole batch is marked together, so a response without success
                            // marks none of it.
                            for(final var p : reports) {
                                ReportFiles.deleteFile(p.fileName);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // malformed response is ignored
                }
            }
            default -> {
                final InstrumentReport request = (InstrumentReport) payload;
                try {
                    if (response.c == null) {
                        final JSONObject result = response.d;
                        if (result != null && result.getBoolean("success"))
                            ReportFiles.deleteFile(request.fileName);
                    }
                } catch (JSONException e) {
                    // malformed response is ignored
                }
            }
        }
    }
}
