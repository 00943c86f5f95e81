package com.garnorio.lionplus.data.model.epg;

import java.util.List;

/**
 * A short EPG answer for one channel: its next programmes.
 */
public class LiveShortEpgResponse {

    public List<EpgProgram> epgListings;

    public LiveShortEpgResponse() {
    }

    public List<EpgProgram> getEpgListings() {
        return epgListings;
    }
}
