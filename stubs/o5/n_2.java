package o5;

// Stands in for a gms Task: done with a result or an exception.
public class n_2 {
    public final Object result;
    public final Exception error;

    public n_2(Object result, Exception error) { this.result = result; this.error = error; }

    public boolean h() { return error == null; }   // isSuccessful
    public Object f() { return result; }           // getResult
    public Exception e() { return error; }         // getException
}
