package results;
import errors.ResultWrapper;
// Stands in for gms TaskCompletionSource: keeps the failure it is given.
public class ResultCallback {
    public Exception error;
    public void deliver(ResultWrapper e) { if (error == null) error = e; }
}
