/*
 * Tests favourites end to end. A series is marked as a favourite straight in the local store, and
 * a movie through the favourite button on its info screen. The home screen's favourites fragment
 * must then list both, and its filter dialog must narrow the list to one type at a time.
 */
package app.favourites;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import com.garnorio.lionplus.Host;
import com.garnorio.lionplus.data.model.*;
import com.garnorio.lionplus.ui.home.HomeActivity;
import com.garnorio.lionplus.ui.movie_info.MovieInfoActivity;
import com.garnorio.lionplus.ui.movies.MoviesActivity;
import com.nova.plus.R;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Writes each adapter item as type plus id plus a comma, for example "movie502,". The trailing
     * comma stops "movie50," from matching inside "movie502,".
     */
    static String shown(FavouritesBaseFragment f) {
        StringBuilder b = new StringBuilder();
        for (Object o : f.adapter.items) b.append(((FavModel) o).getType()).append(((FavModel) o).id).append(',');
        return b.toString();
    }

    /**
     * Opens the filter dialog, sets both type checkboxes, presses apply and checks that the dialog
     * has closed.
     */
    static void filter(FavouritesBaseFragment f, boolean movies, boolean series) throws Exception {
        f.getView().findViewById(R.id.btn_filter).performClick();
        // Uses the most recently shown dialog, so this must run right after the filter button's
        // click.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) d.findViewById(R.id.checkbox_movies)).setChecked(movies);
        ((CheckBox) d.findViewById(R.id.checkbox_series)).setChecked(series);
        d.findViewById(R.id.apply_button).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void f1_favouritesFiltered() throws Exception {
        Host.panel();
        MoviesActivity m = Host.launch(MoviesActivity.class);
        Host.settle(2500);
        Series s = new Series();
        s.id = "801";
        s.name = "Harbor Detectives";
        s.categoryId = "20";
        m.viewModel.repository.localSource.insertSeries(Collections.singletonList(s));
        // Favourite state is stored as one settings row keyed by item id, item group, setting type
        // and action value.
        m.viewModel.repository.localSource.saveItemSettings(new ItemSettings("801", "item_group_series_stream", "item_type_favourite", "item_action_true"));
        // Opens the info screen for movie 502 through the same "id" extra the app's screens use.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MovieInfoActivity.class).putExtra("id", "502");
        MovieInfoActivity info = Robolectric.buildActivity(MovieInfoActivity.class, in).setup().get();
        Host.settle(1500);
        info.findViewById(R.id.btn_favourite).performClick();
        Host.settle(1000);
        HomeActivity h = Host.launch(HomeActivity.class);
        h.findViewById(R.id.btn_favourites).performClick();
        Host.settle(1500);
        // The favourites fragment is looked up in the home content container that the favourites
        // button filled.
        FavouritesBaseFragment f = (FavouritesBaseFragment) h.getSupportFragmentManager().findFragmentById(R.id.home_content);
        assertTrue(shown(f).contains("movie502,"));
        assertTrue(shown(f).contains("series801,"));
        // Movies off and series on: every movie entry must be gone while series 801 stays.
        filter(f, false, true);
        assertFalse(shown(f).contains("movie"));
        assertTrue(shown(f).contains("series801,"));
        // Switching the filter back the other way must bring the movie back and hide the series,
        // so filtering works on the full list each time rather than on what was shown before.
        filter(f, true, false);
        assertFalse(shown(f).contains("series"));
        assertTrue(shown(f).contains("movie502,"));
    }
}
