package jobs;
// Stands in for a Glide engine job listener.
public interface JobListener {}
