// Stand-in for evernote android-job's JobRequest, written from the app's calls: a one-off job with an
package com.evernote.android.job;

import android.text.TextUtils;

import com.evernote.android.job.util.support.PersistableBundleCompat;

// execution window (f) or a periodic one (z), scheduled on the JobManager by oI().
public final class JobRequest {

    /**
     * Only ANY and CONNECTED exist in this stub, whereas android-job also offers UNMETERED,
     * NOT_ROAMING and METERED.
     */
    public enum NetworkType {
        ANY,
        CONNECTED
    }

    final String tag;
    final long startMs;
    final long endMs;
    final long intervalMs;
    final NetworkType networkType;
    final boolean requirementsEnforced;
    final boolean updateCurrent;
    final PersistableBundleCompat extras;

    // set by the JobManager
    int id;
    int failureCount;
    Runnable timer;

    private JobRequest(Builder builder) {
        tag = builder.tag;
        startMs = builder.startMs;
        endMs = builder.endMs;
        intervalMs = builder.intervalMs;
        networkType = builder.networkType;
        requirementsEnforced = builder.requirementsEnforced;
        updateCurrent = builder.updateCurrent;
        extras = builder.extras;
    }

    @Override
    public String toString() {
        return "request{id=" + id + ", tag=" + tag + "}";
    }

    public static final class Builder {

        private final String tag;
        private long startMs = -1;
        private long endMs = -1;
        private long intervalMs = -1;
        private NetworkType networkType = NetworkType.ANY;
        private boolean requirementsEnforced;
        private boolean updateCurrent;
        private PersistableBundleCompat extras = new PersistableBundleCompat();

        public Builder(String tag) {
            if (TextUtils.isEmpty(tag)) {
                throw new IllegalArgumentException("tag must not be empty");
            }
            this.tag = tag;
        }

        /**
         * Run once, between startMs and endMs from now.
         */
        public Builder f(long startMs, long endMs) {
            if (startMs < 0 || endMs < startMs) {
                throw new IllegalArgumentException("bad execution window " + startMs + ".." + endMs);
            }
            this.startMs = startMs;
            this.endMs = endMs;
            this.intervalMs = -1;
            return this;
        }

        /**
         * Run once in every interval, until cancelled.
         */
        public Builder z(long intervalMs) {
            // Any positive interval is accepted in this stub, whereas android-job rejects periodic
            // intervals below its 15-minute minimum.
            if (intervalMs <= 0) {
                throw new IllegalArgumentException("interval must be positive: " + intervalMs);
            }
            this.intervalMs = intervalMs;
            this.startMs = -1;
            this.endMs = -1;
            return this;
        }

        public Builder setRequiredNetworkType(NetworkType networkType) {
            this.networkType = networkType == null ? NetworkType.ANY : networkType;
            return this;
        }

        /**
         * The extras handed to the job in Job.Params.
         */
        public Builder a(PersistableBundleCompat extras) {
            this.extras = extras == null ? new PersistableBundleCompat() : extras;
            return this;
        }

        /**
         * The requirements (network type) are checked before each run.
         */
        public Builder oK() {
            requirementsEnforced = true;
            return this;
        }

        /**
         * Scheduling cancels the pending requests with the same tag first.
         */
        public Builder oL() {
            updateCurrent = true;
            return this;
        }

        /**
         * Builds the request and schedules it; returns its id.
         */
        public int oI() {
            if (intervalMs <= 0 && startMs < 0) {
                throw new IllegalArgumentException("neither an execution window nor a period was set");
            }
            return JobManager.instance().schedule(new JobRequest(this));
        }
    }
}
