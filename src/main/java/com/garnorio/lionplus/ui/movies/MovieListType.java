/*
 * Captures the type ArrayList<Movie> so onMoviesDataReceived can parse JSON arrays into it.
 */
package com.garnorio.lionplus.ui.movies;

import com.google.gson.reflect.TypeToken;
import com.garnorio.lionplus.data.model.Movie;

import java.util.ArrayList;

class MovieListType extends TypeToken<ArrayList<Movie>> {
    public MovieListType() {
    }
}
