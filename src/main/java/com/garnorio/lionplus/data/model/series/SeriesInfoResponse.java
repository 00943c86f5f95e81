package com.garnorio.lionplus.data.model.series;

import com.garnorio.lionplus.data.model.Episode;
import com.garnorio.lionplus.data.model.Series;

import java.util.List;

/**
 * The panel's "series_info" answer: the series itself and all its episodes (each carries its season).
 */
public class SeriesInfoResponse {

    public Series info;
    public List<Episode> episodes;

    public SeriesInfoResponse() {
    }

    public Series getInfo() {
        return info;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
