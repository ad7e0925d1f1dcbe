package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient JobHandle job;

    public JobCancellationException(String str, Throwable th, JobHandle jobHandle) {
        super(str);
        this.job = jobHandle;
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JobCancellationException) {
            JobCancellationException jobCancellationException = (JobCancellationException) obj;
            return KotlinIntrinsics.areEqual(jobCancellationException.getMessage(), getMessage()) && KotlinIntrinsics.areEqual(jobCancellationException.job, this.job) && KotlinIntrinsics.areEqual(jobCancellationException.getCause(), getCause());
        }
        return false;
    }

    // Stack traces are not recorded for this exception.
    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        KotlinIntrinsics.checkNotNull(message);
        int hashCode = ((message.hashCode() * 31) + this.job.hashCode()) * 31;
        Throwable cause = getCause();
        return hashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override // java.lang.Object, java.lang.Throwable
    public String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
