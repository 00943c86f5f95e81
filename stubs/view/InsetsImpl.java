package view;
// Stands in for WindowInsetsCompat.Impl.
public class InsetsImpl {
    public boolean consumed;
    public boolean isConsumed() { return consumed; }
}
