/*
 * Runs one of several deferred actions, chosen by an integer code. Each action casts the stored
 * target to the type it needs, so a target that does not match its code makes run throw
 * ClassCastException. Code 0 scrolls a favourites list to the top and focuses it, 1 refreshes a
 * carousel's keylines, 2 passes a byte stream to StreamProcessor, and any other code executes a
 * PendingTask.
 */
package app.favourites;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.io.ByteArrayInputStream;

import streams.StreamProcessor;

import tasks.PendingTask;

public final class DeferredAction implements Runnable {

    public final int type;
    public final Object target;

    public DeferredAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Scroll to the first favourite and focus the list
                FavouritesBaseFragment fragment = (FavouritesBaseFragment) this.target;
                // An empty adapter is skipped because it has no position 0 to scroll to or focus.
                if (fragment.adapter.getItemCount() > 0) {
                    fragment.getRecyclerView().scrollToPosition(0);
                    fragment.getRecyclerView().requestFocus();
                }
                break;
            }
            case 1: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                carouselLayoutManager.refreshKeylineState();
                break;
            }
            case 2: {
                StreamProcessor.process((ByteArrayInputStream) this.target);
                break;
            }
            // This branch catches every code other than 0, 1 and 2, not just one spare value.
            default: {
                ((PendingTask) this.target).execute();
                break;
            }
        }
    }
}
