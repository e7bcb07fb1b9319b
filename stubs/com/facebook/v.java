// Stand-in for the Facebook SDK's batch task, obfuscated as com.facebook.v (not served here): runs a batch's
// requests in the background and gives each request's callback its response on the main thread.
package com.facebook;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public final class v extends AsyncTask<Void, Void, List<y>> {
    public final x batch;

    public v(x batch) {
        this.batch = batch;
    }

    @Override
    protected List<y> doInBackground(Void... params) {
        ArrayList<y> responses = new ArrayList<>();
        for (u request : batch.c) {
            responses.add(request.c());
        }
        return responses;
    }

    @Override
    protected void onPostExecute(List<y> responses) {
        for (y response : responses) {
            if (response.a.g != null) {
                response.a.g.a(response);
            }
        }
    }
}
