/*
 * Runs an AsyncTask subclass on the shared thread pool so tasks can overlap, passing null
 * parameters.
 */
package com.kunminx.musipro.j_youtube;

import android.os.AsyncTask;

public abstract class J_AsyncTaskParallel<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    public void executeInParallel() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }
}
