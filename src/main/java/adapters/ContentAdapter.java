/*
 * Shows favourite items as poster cells and opens the matching info screen on tap. The context
 * field serves both inflation and starting the activity, so it must be set before the grid lays
 * out any cell. Each holder gets its click listener once and reads its position only when tapped,
 * so it follows whatever item the cell shows after rebinding.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.lionplus.data.model.FavModel;
import com.garnorio.lionplus.ui.movie_info.MovieInfoActivity;
import com.garnorio.lionplus.ui.series_info.SeriesInfoActivity;
import com.nova.plus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites grid (kind 2): one poster cell per FavModel; a tap opens the movie or series info
 * screen with the item's id.
 */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.Holder> {
    public final int kind;
    public Context context;
    public Object owner;
    public List items = new ArrayList();

    public ContentAdapter(int kind) {
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the context field rather than the parent's, so a null field fails here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false);
        final Holder holder = new Holder(view);
        view.setOnClickListener(v -> {
            // The cast needs every entry in items to be a FavModel.
            FavModel fav = (FavModel) items.get(holder.getAdapterPosition());
            // "movie" favourites open the movie screen, every other type the series screen.
            Class<?> target = "movie".equals(fav.getType()) ? MovieInfoActivity.class : SeriesInfoActivity.class;
            Intent intent = new Intent(context, target);
            intent.putExtra("id", fav.getId());
            context.startActivity(intent);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(((FavModel) items.get(position)).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so onBindViewHolder never runs while items is null.
        return items == null ? 0 : items.size();
    }
}
