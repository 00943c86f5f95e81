package actionbar;
// Stands in for the animator listener that hides the action mode view at the end of the fade.
public final class CloseListener {
    public final Object owner;
    public CloseListener(int kind, Object owner) { this.owner = owner; }
}
