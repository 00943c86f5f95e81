/*
 * Only keeps its two constructor arguments in public fields; it has no other behaviour.
 */
package shared;
// Stands in for Glide's SupportRequestManagerTreeNode.
public final class RequestListener {
    public final Object retriever, tracker;
    public RequestListener(Object retriever, androidx.fragment.app.FragmentManager tracker) { this.retriever = retriever; this.tracker = tracker; }
}
