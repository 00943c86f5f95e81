package widget;

/**
 * The app's callback for a pick in a single-choice dialog.
 */
public interface ItemSelectListener {
    // The index of the chosen item.
    void onItemSelected(int position);
}
