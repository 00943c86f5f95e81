/*
 * Captures the type ArrayList<MovieCategory> for parsing category JSON in
 * onMovieCategoriesDataReceived.
 */
package com.garnorio.lionplus.ui.movies;

import com.google.gson.reflect.TypeToken;
import com.garnorio.lionplus.data.model.MovieCategory;

import java.util.ArrayList;

class MovieCategoryListType extends TypeToken<ArrayList<MovieCategory>> {
    public MovieCategoryListType() {
    }
}
