/*
 * Receives the outcome of the favourites load for a FavouritesViewModel. Type 0 handles success by
 * publishing the list and ending the loading state. Any other type handles an error and only ends
 * the loading state.
 */
package app.favourites;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class FavouritesCallback implements Consumer {
    public final int type;
    public final FavouritesViewModel viewModel;

    public FavouritesCallback(FavouritesViewModel favouritesViewModel, int i) {
        this.type = i;
        this.viewModel = favouritesViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Type 0 receives the loaded favourites, any other type receives an error
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                FavouritesViewModel viewModel = this.viewModel;
                // A null list is ignored entirely, so the loading flag stays set in that case.
                if (list != null) {
                    viewModel.favourites.setValue(list);
                    viewModel.setLoading(false);
                }
                break;
            }
            default: {
                // The error is cast but not used further; only the loading state is cleared.
                Throwable throwable = (Throwable) obj;
                this.viewModel.setLoading(false);
                break;
            }
        }
    }
}
