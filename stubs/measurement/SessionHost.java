package measurement;
// Stands in for the measurement service host.
public interface SessionHost {}
