package widget;

/**
 * Stands in for SearchView.OnQueryTextListener under the name the files give it
 * (androidx.appcompat.widget.SearchView.OnQueryTextListener extends it).
 */
public interface QueryTextListener {
    // onQueryTextSubmit: true when the listener handled the query.
    boolean submitQuery(String query);
}
