package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.data.model.Series;
import com.nova.plus.R;

import java.util.List;

/**
 * Poster grid of the movie and series screens: each cell shows the poster placeholder and the
 * title; tap and long press go to the ItemClickListener with the cell's position.
 */
public final class SeriesGridAdapter extends RecyclerView.Adapter<SeriesGridAdapter.Holder> {
    public final Context context;
    public final ItemClickListener listener;
    // May be set to null by the observers: null shows no cells.
    public List items;

    public SeriesGridAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false);
        final Holder holder = new Holder(view);
        view.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), v));
        view.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder.getAdapterPosition());
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        // Movies and series share the grid; each has its own name getter.
        holder.name.setText(item instanceof Movie ? ((Movie) item).getName() : ((Series) item).getName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
