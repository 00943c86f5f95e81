package seriesinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.media3.exoplayer.analytics.PlaybackEventOrHistoryUpdate;

import com.garnorio.lionplus.data.model.Episode;
import com.garnorio.lionplus.data.model.Series;
import com.garnorio.lionplus.data.model.WatchHistory;
import com.garnorio.lionplus.data.model.series.SeriesInfoResponse;
import com.garnorio.lionplus.ui.series_info.SeriesInfoActivity;
import com.garnorio.lionplus.ui.series_info.SeriesInfoViewModel;
import com.garnorio.lionplus.ui.vod_exo.VodActivity;
import com.nova.plus.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import androidx.fragment.app.Fragment;

/**
 * Series info on phones: title and plot, the seasons, and the episodes of the chosen season. The
 * info is asked from the panel (series_info) for the "id" extra of the activity; choosing an
 * episode records it in the series' watch history and plays it in VodActivity.
 */
public class SeriesListFragment extends Fragment implements Observer {

    public SeriesInfoViewModel viewModel;
    public TextView titleView;
    public TextView plotView;
    public ListView seasonList;
    public ListView episodeList;
    // Distinct season numbers, ascending, in the order shown
    public final ArrayList<Integer> seasons = new ArrayList<>();
    // Episodes of the season shown
    public final ArrayList<Episode> shownEpisodes = new ArrayList<>();
    public SeriesInfoResponse info;

    public int getLayoutRes() {
        return R.layout.fragment_series_info_mobile;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = ((SeriesInfoActivity) requireActivity()).viewModel;
        titleView = view.findViewById(R.id.tv_series_title);
        plotView = view.findViewById(R.id.tv_series_plot);
        seasonList = view.findViewById(R.id.lv_seasons);
        episodeList = view.findViewById(R.id.lv_episodes);
        seasonList.setOnItemClickListener((parent, v, position, id) -> showSeason(seasons.get(position)));
        episodeList.setOnItemClickListener((parent, v, position, id) -> playEpisode(shownEpisodes.get(position)));
        viewModel.responseLiveData.observe(getViewLifecycleOwner(), this);
        // Asked once per view model: a recreated screen shows what it already has
        if (viewModel.seriesInfoState.mValue == null) {
            loadSeriesInfo(requireActivity().getIntent().getStringExtra("id"));
        }
    }

    /** Posts mode series_info with series_id on a thread; the answer reaches onSeriesInfoDataReceived. */
    public void loadSeriesInfo(String seriesId) {
        SeriesInfoViewModel vm = viewModel;
        vm.setLoading(true);
        new Thread(() -> {
            JSONObject request = vm.repository.getAuthParams();
            try {
                request.put("mode", "series_info");
                request.put("series_id", seriesId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            vm.loadSeriesInfoData(request.toString());
        }).start();
    }

    /** New series info: title, plot, seasons; the first season's episodes are shown. */
    @Override
    public void onChanged(Object obj) {
        info = (SeriesInfoResponse) obj;
        if (info == null) return;
        Series series = info.getInfo();
        if (series != null) {
            titleView.setText(series.getName());
            plotView.setText(series.getPlot());
        }
        seasons.clear();
        TreeSet<Integer> numbers = new TreeSet<>();
        List<Episode> episodes = info.getEpisodes();
        if (episodes != null) {
            for (Episode e : episodes) numbers.add(e.getSeason());
        }
        seasons.addAll(numbers);
        ArrayList<String> labels = new ArrayList<>();
        for (Integer n : seasons) labels.add(requireContext().getString(R.string.season_label, n));
        seasonList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        // No seasons: the episode list is emptied too, so a previous answer's episodes can't be played
        showSeason(seasons.isEmpty() ? 0 : seasons.get(0));
    }

    /** Lists the episodes of one season in the answer's order. */
    public void showSeason(int season) {
        shownEpisodes.clear();
        ArrayList<String> labels = new ArrayList<>();
        for (Episode e : info.getEpisodes() != null ? info.getEpisodes() : new ArrayList<Episode>()) {
            if (e.getSeason() == season) {
                shownEpisodes.add(e);
                labels.add(requireContext().getString(R.string.episode_label, e.getEpisodeNum(), String.valueOf(e.getTitle())));
            }
        }
        episodeList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
    }

    /**
     * Records the episode in the series' continue-watching row (PlaybackEventOrHistoryUpdate kind 3 stamps time, episode,
     * season and number, then saves) off the main thread, and starts playback.
     */
    public void playEpisode(Episode episode) {
        Series series = info.getInfo();
        SeriesInfoViewModel vm = viewModel;
        if (series != null) {
            WatchHistory history = new WatchHistory(series.getId(), "item_group_series_stream", series.getName(),
                    series.getCategoryId(), series.getCover(), series.getBackdrop(), series.getRating(), series.getGenre());
            new Thread(() -> new PlaybackEventOrHistoryUpdate(vm, episode.getId(), episode.getSeason(), episode).accept(history)).start();
        }
        Intent intent = new Intent(requireContext(), VodActivity.class);
        intent.putExtra("id", episode.getId());
        intent.putExtra("title", episode.getTitle());
        intent.putExtra("url", episode.getStreamUrl());
        requireActivity().startActivity(intent);
    }
}
