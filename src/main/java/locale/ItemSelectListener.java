package locale;

/** Language picker callback; a single-choice dialog pick (widget.ItemSelectListener) selects the language. */
public interface ItemSelectListener extends widget.ItemSelectListener {
    void onLanguageSelected(int position);

    @Override
    default void onItemSelected(int position) {
        onLanguageSelected(position);
    }
}
