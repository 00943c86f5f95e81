/*
 * Declares no members, so implementing it adds no methods.
 */
package com.garnorio.lionplus.ui.movies;

public interface MoviesHost {
}
