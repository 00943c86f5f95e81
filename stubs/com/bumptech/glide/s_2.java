package com.bumptech.glide;
// Plain stand-in for Glide's RequestManager: j() = onStart.
public class s_2 {
    public boolean started;
    public void j() { started = true; }
}
