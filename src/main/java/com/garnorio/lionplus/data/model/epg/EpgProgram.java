package com.garnorio.lionplus.data.model.epg;

/**
 * One programme of the XMLTV guide. start and stop are epoch milliseconds.
 */
public class EpgProgram {

    public String channelId;
    public long start;
    public long stop;
    public String title;
    public String desc;

    public EpgProgram() {
    }
}
