package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nova.plus.R;

/**
 * Stands in for appcompat's SearchView: a search button, a one-line text field and a close button,
 * under the ids the app looks up (R.id.search_button, search_src_text, search_close_btn, which the
 * real library adds to the app's R). Iconified it shows only the search button; expanded it shows
 * the field and the close button. Enter (or the keyboard's search action) in the field hands the
 * text to the listener's onQueryTextSubmit.
 */
public class SearchView extends LinearLayout {
    public final ImageView searchButton;
    public final EditText searchSrcText;
    public final ImageView closeButton;
    public OnQueryTextListener listener;
    public boolean iconified = true;
    // Set while clearFocus runs, so the focus that the window hands on does not land back here.
    public boolean clearingFocus;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        searchButton = new ImageView(context);
        searchButton.setId(R.id.search_button);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        searchButton.setFocusable(true);
        // The search button expands the field.
        searchButton.setOnClickListener(v -> setIconified(false));
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchSrcText = new EditText(context);
        searchSrcText.setId(R.id.search_src_text);
        searchSrcText.setSingleLine(true);
        searchSrcText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchSrcText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // One submit per Enter press: the key-down call (or the IME action, which has no event).
        searchSrcText.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                submit();
            }
            return true;
        });
        addView(searchSrcText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        closeButton = new ImageView(context);
        closeButton.setId(R.id.search_close_btn);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setFocusable(true);
        // The close button empties the field and gives it the focus.
        closeButton.setOnClickListener(v -> {
            searchSrcText.setText("");
            searchSrcText.requestFocus();
        });
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        updateViews();
    }

    // Hands the field's text to the listener.
    public void submit() {
        if (listener != null) {
            listener.onQueryTextSubmit(searchSrcText.getText().toString());
        }
    }

    public void updateViews() {
        searchButton.setVisibility(iconified ? VISIBLE : GONE);
        searchSrcText.setVisibility(iconified ? GONE : VISIBLE);
        closeButton.setVisibility(iconified ? GONE : VISIBLE);
    }

    // false expands the field and focuses it; true collapses to the search button.
    public void setIconified(boolean iconify) {
        iconified = iconify;
        updateViews();
        if (!iconify) {
            searchSrcText.requestFocus();
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearFocus() {
        clearingFocus = true;
        super.clearFocus();
        searchSrcText.clearFocus();
        clearingFocus = false;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (clearingFocus) {
            return false;
        }
        if (!iconified) {
            return searchSrcText.requestFocus(direction, previouslyFocusedRect);
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * SearchView.OnQueryTextListener: the app's search listeners implement onQueryTextSubmit(String).
     */
    public interface OnQueryTextListener {
        // true when the listener handled the query.
        boolean onQueryTextSubmit(String query);
    }
}
