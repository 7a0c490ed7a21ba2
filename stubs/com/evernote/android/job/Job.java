// Stand-in for evernote android-job's Job, written from the app's calls: a new instance is made by a
package com.evernote.android.job;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evernote.android.job.util.support.PersistableBundleCompat;

// JobCreator for each run and its onRunJob is called on a worker thread.
public abstract class Job {

    private Context context;
    private Params params;

    protected abstract Result onRunJob(Params params);

    /**
     * Whether the network the request asks for is there; checked before a run when the request
     * enforces its requirements.
     */
    protected boolean isRequirementNetworkTypeMet() {
        if (params == null || params.request.networkType == JobRequest.NetworkType.ANY) {
            return true;
        }
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    protected final Context getContext() {
        return context;
    }

    final Result run(Context context, JobRequest request) {
        this.context = context;
        this.params = new Params(request);
        // Only the network requirement is checked before a run, whereas android-job's Job also
        // checks its charging, device-idle, battery and storage requirements at this point.
        if (request.requirementsEnforced && !isRequirementNetworkTypeMet()) {
            e.log(android.util.Log.WARN, "Job", "Network requirement not met for " + request, null);
            return request.intervalMs > 0 ? Result.FAILURE : Result.RESCHEDULE;
        }
        return onRunJob(params);
    }

    public static final class Params {

        final JobRequest request;

        Params(JobRequest request) {
            this.request = request;
        }

        public PersistableBundleCompat getExtras() {
            return request.extras;
        }
    }

    public enum Result {
        SUCCESS,
        FAILURE,
        RESCHEDULE
    }
}
