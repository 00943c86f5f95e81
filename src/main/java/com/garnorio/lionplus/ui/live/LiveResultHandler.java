/*
 * Serves as the consumer and action for the model's Rx subscriptions, and kind selects what accept
 * does with a result. Kinds 0, 3 and 6 put a stream list into liveStreams, and kind 6 also clears
 * loading. Kind 2 first converts history entries, and kind 4 publishes initial streams and opens a
 * category. Kinds 8 and 10 turn a Boolean into a network download on a new thread or the next
 * local load. Every other kind just clears loading, and run ignores kind and reloads history.
 */
package com.garnorio.lionplus.ui.live;

import com.garnorio.lionplus.data.model.LiveStream;
import com.garnorio.lionplus.data.model.LiveStreamHistory;
import com.nova.plus.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class LiveResultHandler implements Consumer, Action {
    public final LiveViewModel model;
    public final int kind;

    public LiveResultHandler(LiveViewModel vm, int kind) {
        this.kind = kind;
        this.model = vm;
    }

    @Override
    public void accept(Object any) {
        switch (this.kind) {
            case 0: {
                List<LiveStream> streams = (List<LiveStream>) any;
                LiveViewModel viewModel = model;
                // setValue needs the main thread, and the shown subscriptions deliver on the main
                // scheduler. A null list leaves the current value unchanged.
                if (streams != null) viewModel.liveStreams.setValue(streams);
                return;
            }
            case 2: {
                List<LiveStreamHistory> liveStreams = (List<LiveStreamHistory>) any;
                LiveViewModel currentVM = model;
                if (liveStreams != null) {
                    List<LiveStream> modelList = new ArrayList<>();
                    for (LiveStreamHistory item : liveStreams) {
                        modelList.add(item.toLiveStream());
                    }
                    currentVM.liveStreams.setValue(modelList);
                }
                return;
            }
            case 3: {
                List<LiveStream> _streams = (List<LiveStream>) any;
                LiveViewModel _viewModel = model;
                if (_streams != null) _viewModel.liveStreams.setValue(_streams);
                return;
            }
            case 4: {
                List<LiveStream> _liveStreams = (List<LiveStream>) any;
                LiveViewModel vm = this.model;
                if (_liveStreams != null && !_liveStreams.isEmpty()) {
                    vm.initialStreams.setValue(_liveStreams);
                    // Requires the model's view reference to still hold a LiveActivity; a cleared
                    // reference or a different view type fails at this line.
                    BaseLiveFragment outer = (BaseLiveFragment) ((LiveActivity) vm.viewRef.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (outer != null) {
                        // Opens index 2 when the fragment has pinned categories and 0 otherwise,
                        // but only if the adapter has that many categories.
                        int i = outer.hasPinnedCategories() ? 2 : 0;
                        if (i < outer.categoryAdapter.getCount()) {
                            outer.categoryPosition = i;
                            outer.loadChannels(outer.categoryAdapter.getCategory(i).getId());
                        }
                    }
                }
                // Loading is cleared even when the list was null or empty.
                vm.setLoading(false);
                return;
            }
            case 5:
            case 7:
            case 9:
            default:
                this.model.setLoading(false);
                return;
            case 6: {
                List<LiveStream> __streams = (List<LiveStream>) any;
                LiveViewModel __viewModel = this.model;
                if (__streams != null) __viewModel.liveStreams.setValue(__streams);
                __viewModel.setLoading(false);
                return;
            }
            case 8: {
                Boolean available = (Boolean) any;
                LiveViewModel _vm = model;
                // Unboxing makes a null emission throw. True downloads channels with DataLoader
                // type 1, and false continues with loadCategories.
                if (available) {
                    _vm.setLoading(true);
                    new Thread(new DataLoader(_vm, 1)).start();
                } else _vm.loadCategories();
                return;
            }
            case 10: {
                boolean available_ = (Boolean) any;
                LiveViewModel __vm = model;
                // True downloads categories with DataLoader type 0, and false goes on to
                // loadInitialStreams.
                if (available_) {
                    __vm.setLoading(true);
                    new Thread(new DataLoader(__vm, 0)).start();
                }
                else __vm.loadInitialStreams();
                return;
            }
        }
    }

    @Override
    public void run() {
        LiveViewModel vm = model;
        vm.loadHistory();
    }
}
