package errors;
import com.google.android.gms.common.api.Status;
// Stands in for gms ApiException.
public class ResultWrapper extends Exception {
    public final Status status;
    public ResultWrapper(Status status) { super("status " + status.code); this.status = status; }
}
