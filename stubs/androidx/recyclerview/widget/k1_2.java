package androidx.recyclerview.widget;

/**
 * Stands in for RecyclerView.State under its R8 name (RecyclerView.State extends it).
 */
public class k1_2 {
}
