package androidx.media3.datasource.cache;

import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.ui.movies.MoviesViewModel;

import java.util.Comparator;

/**
 * The app's R8-merged movie comparators of MoviesViewModel.sortMovies; the kind picks the order:
 * 3 year (newest first), 4 rating (highest first), 5 name A-Z, 6 name Z-A.
 */
public final class MovieComparator implements Comparator<Movie> {
    public final MoviesViewModel viewModel;
    public final int kind;

    public MovieComparator(int kind) {
        this(null, kind);
    }

    public MovieComparator(MoviesViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public int compare(Movie a, Movie b) {
        switch (kind) {
            case 3:
                // The year may be a bare year or a date; parseLeadingInt reads its leading year.
                return Integer.compare(MoviesViewModel.parseLeadingInt(b.getYear()), MoviesViewModel.parseLeadingInt(a.getYear()));
            case 4:
                return Double.compare(rating(b), rating(a));
            case 5:
                return name(a).compareToIgnoreCase(name(b));
            default:
                return name(b).compareToIgnoreCase(name(a));
        }
    }

    /** A missing or unreadable rating counts as 0. */
    private static double rating(Movie m) {
        try {
            return Double.parseDouble(m.getRating().trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String name(Movie m) {
        return m.getName() == null ? "" : m.getName();
    }
}
