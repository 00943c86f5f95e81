package com.airbnb.lottie.value;
// Stands in for Lottie's LottieFrameInfo.
public final class LottieFrameInfo {
    public float startFrame, endFrame, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress;
    public Object startValue, endValue;
    /**
     * The kind argument is ignored; Lottie's own constructor takes no argument.
     */
    public LottieFrameInfo(int kind) {}
}
