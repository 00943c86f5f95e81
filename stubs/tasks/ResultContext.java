package tasks;
// Stands in for a gms Task.
public interface ResultContext {}
