package tracking;
// Stands in for the child FragmentManager Glide's retriever is given.
public class RequestTracker {}
