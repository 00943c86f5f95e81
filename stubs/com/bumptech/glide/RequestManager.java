package com.bumptech.glide;
// Plain stand-in for Glide's RequestManager.
public class RequestManager {
    public boolean started;
    public void onStart() { started = true; }
}
