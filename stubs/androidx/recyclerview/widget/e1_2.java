package androidx.recyclerview.widget;

/**
 * Stands in for RecyclerView.Recycler under its R8 name (RecyclerView.Recycler extends it).
 * This small RecyclerView keeps one view per item, so there is nothing to recycle.
 */
public class e1_2 {
}
