// Stand-in for the Adjust SDK's AsyncTaskExecutor (not served here): only the members this project calls.
// A background step whose result is handed back by onPostExecute.
package com.adjust.sdk.scheduler;

public abstract class AsyncTaskExecutor<Params, Result> {
    public void onPostExecute(Result result) {
    }
}
