package com.bumptech.glide.load.engine;
// Stands in for Glide's Engine: its EngineJobFactory with the seven job constructor values.
public class Engine {
    public static class EngineJobFactory {
        public Object first, second, third, fourth, fifth, sixth, seventh;
    }
}
