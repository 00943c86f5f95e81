package app.overlay;
// Stands in for a Room EntityInsertAdapter (merged class; the int is its class id).
public final class IntBox {
    public final int kind;
    public IntBox(int kind) { this.kind = kind; }
}
