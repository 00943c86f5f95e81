package tasks;
// Stands in for a gms Continuation.
public interface ResultProducer { Object produce(ResultContext task); }
