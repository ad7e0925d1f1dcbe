package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusExceptionConverter implements StatusConverter {
    @Override // unnamed.StatusConverter
    public final Exception toException(Status status) {
        return StatusExceptions.fromStatus(status);
    }
}
