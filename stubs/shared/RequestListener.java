package shared;
// Stands in for Glide's SupportRequestManagerTreeNode.
public final class RequestListener {
    public final Object retriever, tracker;
    public RequestListener(Object retriever, tracking.RequestTracker tracker) { this.retriever = retriever; this.tracker = tracker; }
}
