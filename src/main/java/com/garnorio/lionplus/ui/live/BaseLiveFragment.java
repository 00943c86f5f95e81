package com.garnorio.lionplus.ui.live;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.garnorio.lionplus.data.model.ItemSettings;
import com.garnorio.lionplus.data.model.LiveCategory;
import com.garnorio.lionplus.data.model.LiveStream;
import com.garnorio.lionplus.data.model.epg.EpgProgram;
import com.garnorio.lionplus.ui.movies.PasswordConfirmListener;
import com.nova.plus.R;

import java.util.ArrayList;
import java.util.List;

import adapter.CategoryAdapter;
import app.session.SessionAdapter;
import androidx.fragment.app.Fragment;
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;
import reactive.DeferredResult;

/**
 * The live screen in LiveActivity's fragment_container: category list, channel list, player with
 * an info bar, and the layers that back closes one by one (EPG popup, player controller, channel
 * menu, category overlay). LiveActivity routes keys here; subclasses only pick the layout.
 */
public abstract class BaseLiveFragment extends Fragment {
    /** Ids of the pinned rows at the top of the category list: history and favourites. */
    public static final String[] NAMES = {"-1", "-2"};
    /** SessionAdapter kind whose onQueryTextSubmit searches channels (any kind; it stores the fragment). */
    public static final int SEARCH_KIND = 30;
    /** What LiveActivity shows for a channel number past the end of the list. */
    public static final String NO_DATA = "No exist data";

    public LiveViewModel viewModel;
    public CategoryAdapter categoryAdapter;
    public int categoryPosition = 0;
    public ListView categoryList;
    public ListView channelList;
    public ChannelAdapter channelAdapter;
    public int channelPosition = 0;
    public LiveStream playingChannel;
    public PlayerView playerView;
    public ExoPlayer player;
    public boolean controllerShown = false;
    public View focusTarget;
    public View popupView;
    public TextView popupText;
    public View menuView;
    public View overlayView;
    public ListView overlayList;
    public int overlayIndex = -1;
    public View infoBar;
    public TextView infoName;
    public TextView infoProgram;
    public TextView numberView;
    public String numberInput = "";
    public int numberTicks = 0;
    public LiveFragmentTask numberTask;
    public boolean reorderMode = false;
    public int reorderPosition = -1;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public GestureDetector gestureDetector;
    public SearchView searchView;

    public static boolean isPinned(LiveCategory category) {
        return NAMES[0].equals(category.getId()) || NAMES[1].equals(category.getId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The activity created the view model before adding this fragment.
        viewModel = ((LiveActivity) requireActivity()).viewModel;
        categoryList = (ListView) view.findViewById(R.id.rv_packages);
        channelList = (ListView) view.findViewById(R.id.lv_channels);
        playerView = (PlayerView) view.findViewById(R.id.player_view);
        infoBar = view.findViewById(R.id.info_bar);
        infoName = (TextView) view.findViewById(R.id.tv_channel_name);
        infoProgram = (TextView) view.findViewById(R.id.tv_channel_program);
        numberView = (TextView) view.findViewById(R.id.tv_channel_number);
        popupView = view.findViewById(R.id.epg_popup);
        popupText = (TextView) view.findViewById(R.id.tv_epg_popup);
        menuView = view.findViewById(R.id.channel_menu);
        overlayView = view.findViewById(R.id.category_overlay);
        overlayList = (ListView) view.findViewById(R.id.lv_overlay);
        searchView = (SearchView) view.findViewById(R.id.search_view);
        focusTarget = channelList;

        categoryAdapter = new CategoryAdapter(0);
        categoryAdapter.context = requireContext();
        categoryList.setAdapter(categoryAdapter);
        overlayList.setAdapter(categoryAdapter);
        channelAdapter = new ChannelAdapter(requireContext());
        channelList.setAdapter(channelAdapter);

        categoryList.setOnItemClickListener((parent, row, position, id) -> selectCategory(position));
        categoryList.setOnItemLongClickListener((parent, row, position, id) -> showCategoryOptions(position));
        channelList.setOnItemClickListener((parent, row, position, id) -> playChannel(position));
        channelList.setOnItemLongClickListener((parent, row, position, id) -> {
            playChannel(position);
            openMenu();
            return true;
        });
        overlayList.setOnItemClickListener((parent, row, position, id) -> {
            // The overlay browses other categories without changing the selected one; closing it
            // reloads the selected category (LiveActivity).
            overlayIndex = position;
            loadChannels(categoryAdapter.getCategory(position).getId());
        });
        view.findViewById(R.id.btn_favourite).setOnClickListener(v -> addFavourite());
        view.findViewById(R.id.btn_guide).setOnClickListener(v -> openPopup());
        view.findViewById(R.id.btn_categories).setOnClickListener(v -> openOverlay());
        playerView.setControllerVisibilityListener((PlayerView.ControllerVisibilityListener) visibility -> controllerShown = visibility == View.VISIBLE);
        searchView.setOnQueryTextListener(new SessionAdapter(SEARCH_KIND, this));
        // LiveActivity shows "No exist data" for a number past the list without starting the
        // number timer: start it here so the typed number is cleared and the view hidden again.
        numberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (numberTask == null && NO_DATA.contentEquals(text)) {
                    numberTicks = 0;
                    numberTask = new LiveFragmentTask(BaseLiveFragment.this, 1);
                    handler.post(numberTask);
                }
            }
        });

        viewModel.initialStreams.observe(getViewLifecycleOwner(), (Observer) value -> showCategories((List<LiveCategory>) value));
        viewModel.liveStreams.observe(getViewLifecycleOwner(), (Observer) value -> showChannels((List<LiveStream>) value));
        // loading turns true once the guide is grouped by channel: refresh the shown programme.
        viewModel.loading.observe(getViewLifecycleOwner(), (Observer) value -> updateInfoBar());
        // Any DataLoader type other than 0/1 loads the EPG (stored or downloaded).
        new Thread(new DataLoader(viewModel, 2)).start();
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.release();
            player = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /** Categories from the store, behind the pinned history and favourites rows. */
    public void showCategories(List<LiveCategory> categories) {
        List<LiveCategory> rows = new ArrayList<>();
        rows.add(new LiveCategory(NAMES[0], getString(R.string.live_history)));
        rows.add(new LiveCategory(NAMES[1], getString(R.string.live_favourites)));
        if (categories != null) rows.addAll(categories);
        categoryAdapter.items = rows;
        categoryAdapter.notifyDataSetChanged();
    }

    public boolean hasPinnedCategories() {
        return categoryAdapter.getCount() > 0 && NAMES[0].equals(categoryAdapter.getCategory(0).getId());
    }

    public void showChannels(List<LiveStream> channels) {
        channelAdapter.items = channels != null ? channels : new ArrayList<>();
        channelAdapter.notifyDataSetChanged();
        // Keeps the playing channel's row when it is in the new list.
        channelPosition = 0;
        if (playingChannel != null) {
            for (int i = 0; i < channelAdapter.items.size(); i++) {
                if (playingChannel.getStreamId() != null && playingChannel.getStreamId().equals(channelAdapter.items.get(i).getStreamId())) {
                    channelPosition = i;
                }
            }
        }
    }

    /** "-1" lists the history, "-2" the favourites, any other id the category's channels. */
    public void loadChannels(String categoryId) {
        if (NAMES[0].equals(categoryId)) {
            viewModel.loadHistory();
        } else if (NAMES[1].equals(categoryId)) {
            loadFavourites();
        } else {
            viewModel.setLoading(true);
            viewModel.loadStreamsByCategory(categoryId);
        }
    }

    /**
     * The "-2" row: the stored channels whose item_type_favourite setting is set, read on a worker
     * thread and published like any channel list (LiveResultHandler kind 0).
     */
    public void loadFavourites() {
        LiveViewModel vm = viewModel;
        vm.setLoading(true);
        new Thread(() -> {
            BlockingMultiObserver all = new BlockingMultiObserver(1);
            vm.repository.localSource.observeLiveCategories().subscribe(all);
            List<LiveStream> favourites = new ArrayList<>();
            for (Object item : (List) all.blockingGet()) {
                LiveStream stream = (LiveStream) item;
                if (Boolean.TRUE.equals(vm.repository.localSource.isLiveFavourite(stream.getStreamId(), "item_group_live_stream", "item_type_favourite"))) {
                    favourites.add(stream);
                }
            }
            handler.post(() -> {
                new LiveResultHandler(vm, 0).accept(favourites);
                vm.setLoading(false);
            });
        }).start();
    }

    /** A tap or select on a category row: a locked category asks for the password first. */
    public void selectCategory(int position) {
        if (position < 0 || position >= categoryAdapter.getCount()) return;
        categoryPosition = position;
        LiveCategory category = categoryAdapter.getCategory(position);
        if (isPinned(category) || !viewModel.isItemLocked(category.getId(), "item_group_live_category")) {
            loadChannels(category.getId());
            return;
        }
        category.setLocked(Boolean.TRUE);
        AlertDialog dialog = CategoryLockClickListener.showPasswordDialog(this);
        EditText editText = (EditText) dialog.findViewById(R.id.password);
        Button okButton = (Button) dialog.findViewById(R.id.enter_password);
        // The live action unlocks the category on the right password; it then opens here.
        okButton.setOnClickListener(new PasswordConfirmListener(this, editText, category, dialog, 2));
        dialog.setOnDismissListener(d -> {
            if (Boolean.FALSE.equals(category.getLocked())) loadChannels(category.getId());
        });
    }

    /** Long press on a category: lock/unlock and move, as in movies and series. */
    public boolean showCategoryOptions(int position) {
        LiveCategory category = categoryAdapter.getCategory(position);
        if (isPinned(category)) return true;
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.category_options_dialog, null);
        Button lockButton = (Button) dialogView.findViewById(R.id.button_lock);
        Button moveButton = (Button) dialogView.findViewById(R.id.button_move);
        Button cancelButton = (Button) dialogView.findViewById(R.id.button_cancel);
        boolean locked = viewModel.isItemLocked(category.getId(), "item_group_live_category");
        lockButton.setText(getString(locked ? R.string.remove_lock : R.string.add_lock));
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        lockButton.setOnClickListener(new CategoryLockClickListener(this, dialog, locked, category, 0));
        moveButton.setOnClickListener(new CategoryMoveClickListener(this, dialog, position, 0));
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        return true;
    }

    /** Plays the channel at position of the channel list; out-of-range positions are ignored. */
    public void playChannel(int position) {
        if (position < 0 || position >= channelAdapter.getCount()) return;
        channelPosition = position;
        LiveStream channel = channelAdapter.getChannel(position);
        playingChannel = channel;
        if (player == null) {
            player = new ExoPlayer.Builder(requireContext()).build();
            playerView.setPlayer(player);
        }
        player.setMediaItem(MediaItem.fromUri(channel.getStreamUrl()));
        player.prepare();
        player.play();
        playerView.setVisibility(View.VISIBLE);
        infoBar.setVisibility(View.VISIBLE);
        updateInfoBar();
        addToHistory(channel);
    }

    /** Stores the channel in the live history on a worker thread (loadHistory reads up to the configured limit). */
    public void addToHistory(LiveStream channel) {
        DeferredResult write = viewModel.repository.localSource.favouriteLiveStream(channel);
        new Thread(() -> {
            BlockingMultiObserver done = new BlockingMultiObserver(1);
            write.subscribe(done);
            done.blockingGet();
        }).start();
    }

    /** Marks the playing channel as a favourite (item_group_live_stream / item_type_favourite). */
    public void addFavourite() {
        if (playingChannel != null) {
            // A new setting row (updateItem only changes existing rows).
            viewModel.repository.localSource.saveItemSettings(new ItemSettings(playingChannel.getStreamId(), "item_group_live_stream", "item_type_favourite", "item_action_true"));
            showMessage(formatString(new Object[]{playingChannel.getName()}, R.string.live_added_favourite));
        }
        closeMenu();
    }

    /** Channel name and the programme on air now (or the first one) from the grouped guide. */
    public void updateInfoBar() {
        if (playingChannel == null) return;
        infoName.setText((channelPosition + 1) + "  " + playingChannel.getName());
        EpgProgram now = currentProgram(viewModel.getEpgForChannel(playingChannel.getEpgChannelId()));
        infoProgram.setText(now != null ? now.title : getString(R.string.live_no_epg));
    }

    public static EpgProgram currentProgram(List<EpgProgram> programs) {
        long time = System.currentTimeMillis();
        for (EpgProgram program : programs) {
            if (program.start <= time && time < program.stop) return program;
        }
        return programs.isEmpty() ? null : programs.get(0);
    }

    /** After a channel step: the list row follows the playing channel. */
    public void selectChannelRow() {
        channelList.setSelection(channelPosition);
        updateInfoBar();
    }

    public void openPopup() {
        closeMenu();
        if (playingChannel == null) return;
        StringBuilder text = new StringBuilder(playingChannel.getName());
        for (EpgProgram program : viewModel.getEpgForChannel(playingChannel.getEpgChannelId())) {
            text.append('\n').append(program.title);
        }
        popupText.setText(text);
        popupView.setVisibility(View.VISIBLE);
    }

    public void closePopup() {
        popupView.setVisibility(View.GONE);
        focusTarget.requestFocus();
    }

    public void openMenu() {
        menuView.setVisibility(View.VISIBLE);
        menuView.requestFocus();
    }

    public void closeMenu() {
        menuView.setVisibility(View.GONE);
        focusTarget.requestFocus();
    }

    public void openOverlay() {
        closeMenu();
        overlayIndex = categoryPosition;
        overlayView.setVisibility(View.VISIBLE);
        overlayList.requestFocus();
    }

    public boolean isOverlayOpen() {
        return overlayView.getVisibility() == View.VISIBLE;
    }

    /** Select key: submits the search, opens the focused category, plays the focused channel, else opens the menu. */
    public void handleSelect() {
        if (searchView.hasFocus()) {
            // LiveActivity takes the select key before the search field sees it.
            searchView.submit();
        } else if (categoryList.isFocused()) {
            int row = categoryList.getSelectedItemPosition();
            selectCategory(row >= 0 ? row : categoryPosition);
        } else if (channelList.isFocused()) {
            int row = channelList.getSelectedItemPosition();
            playChannel(row >= 0 ? row : channelPosition);
        } else if (menuView.getVisibility() == View.VISIBLE) {
            View focused = menuView.findFocus();
            if (focused != null) focused.performClick();
        } else {
            openMenu();
        }
    }

    /**
     * Ends reorder mode: save stores each ordinary row's 1-based position as its custom order,
     * cancel reloads the categories in their stored order.
     */
    public void finishReorder(boolean save) {
        reorderMode = false;
        int from = reorderPosition;
        reorderPosition = -1;
        if (!save || from < 0) {
            viewModel.loadInitialStreams();
            showMessage(getString(R.string.live_move_cancelled));
            return;
        }
        List<LiveCategory> rows = categoryAdapter.items;
        for (int i = 0; i < rows.size(); i++) {
            if (!isPinned(rows.get(i))) {
                viewModel.repository.saveItemOrder(rows.get(i).getId(), "item_group_live_category", String.valueOf(i + 1));
            }
        }
        categoryPosition = from;
        showMessage(getString(R.string.live_order_saved));
    }

    public void showMessage(String message) {
        com.bumptech.glide.ToastHelper.show(requireContext(), message);
    }
}
