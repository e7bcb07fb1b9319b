// Stand-in for Firebase datatransport's JobInfoSchedulerService (not served here): only the members this project calls.
// The job service that uploads Firebase logs; nothing is uploaded here, so a job ends at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    /** The job-info extra's slot number. */
    public static int b;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
