package result;
// Stands in for a gms Continuation.
public interface ResultProducer { Object toImmutableList(ResultContext task); }
