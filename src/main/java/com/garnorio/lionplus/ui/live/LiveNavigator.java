package com.garnorio.lionplus.ui.live;

/**
 * Marker for the screen the live view model is attached to (LiveActivity).
 */
public interface LiveNavigator {
}
