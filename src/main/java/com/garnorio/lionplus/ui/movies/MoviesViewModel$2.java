/*
 * Captures the type ArrayList<MovieCategory> for parsing category JSON in
 * onMovieCategoriesDataReceived.
 */
package com.garnorio.lionplus.ui.movies;

import com.google.gson.reflect.TypeToken;
import com.garnorio.lionplus.data.model.MovieCategory;

import java.util.ArrayList;

class MoviesViewModel$2 extends TypeToken<ArrayList<MovieCategory>> {
    public MoviesViewModel$2() {
    }
}
