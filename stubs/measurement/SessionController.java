package measurement;
// Plain stand-in for the measurement session manager: its runtime.
public class SessionController {
    public Object runtime;
    public SessionController(Object runtime) { this.runtime = runtime; }
    public void checkThread() {}
    public void checkReady() {}
}
