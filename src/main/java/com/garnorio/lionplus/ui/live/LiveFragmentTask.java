package com.garnorio.lionplus.ui.live;

import android.view.View;

/**
 * Delayed steps of the live screen, chosen by kind: 0 and 5 run after a channel step (down/up) and
 * move the channel list selection to the playing channel; 1 is the number-entry timer, which ticks
 * while digits are typed and plays the typed channel number once the input stays unchanged.
 */
public final class LiveFragmentTask implements Runnable {
    /** Ticks of 500 ms without a new digit before the typed number is played. */
    public static final int NUMBER_TICKS = 4;

    public final BaseLiveFragment fragment;
    public final int kind;

    public LiveFragmentTask(BaseLiveFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        BaseLiveFragment f = fragment;
        switch (kind) {
            case 1: {
                // A newer digit replaced this task: the newer one owns the timer.
                if (f.numberTask != this) return;
                if (f.numberTicks < NUMBER_TICKS) {
                    f.numberTicks++;
                    f.handler.postDelayed(this, 500L);
                    return;
                }
                // Channel numbers are 1-based positions in the shown channel list.
                String typed = f.numberInput;
                f.numberInput = "";
                f.numberTask = null;
                f.numberView.setVisibility(View.GONE);
                f.playChannel(Integer.parseInt(typed) - 1);
                return;
            }
            case 0:
            case 5:
            default:
                f.selectChannelRow();
                return;
        }
    }
}
