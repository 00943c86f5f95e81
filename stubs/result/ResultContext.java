package result;
// Stands in for a gms Task: a finished task holding its result.
public class ResultContext {
    public final Object result;
    public ResultContext(Object result) { this.result = result; }
}
