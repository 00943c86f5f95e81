package seriesinfo;

import com.nova.plus.R;

/**
 * Series info on TV: the same content as SeriesListFragment in the TV layout (seasons and episodes
 * side by side).
 */
public class SeriesDetailFragment extends SeriesListFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_series_info_tv;
    }
}
