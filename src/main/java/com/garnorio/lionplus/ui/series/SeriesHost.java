/*
 * Declares an empty interface that adds no methods to any class implementing it.
 */
package com.garnorio.lionplus.ui.series;

public interface SeriesHost {
}
