// Stand-in for androidx.work's OneTimeWorkRequest (not served here): a worker class to run once, its input and
// its initial delay.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Keeps only worker class, input and delay; WorkManager's real request also has constraints, tags
 * and a backoff policy.
 */
public final class OneTimeWorkRequest {
    public final UUID id = UUID.randomUUID();
    public final Class<? extends Worker> workerClass;
    public final Data inputData;
    public final long initialDelayMillis;

    OneTimeWorkRequest(Builder b) {
        this.workerClass = b.workerClass;
        this.inputData = b.inputData;
        this.initialDelayMillis = b.initialDelayMillis;
    }

    public static final class Builder {
        final Class<? extends Worker> workerClass;
        Data inputData = new Data.Builder().build();
        long initialDelayMillis;

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInputData(Data data) {
            this.inputData = data;
            return this;
        }

        public Builder setInitialDelay(long duration, TimeUnit unit) {
            this.initialDelayMillis = unit.toMillis(duration);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
