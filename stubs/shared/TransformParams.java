package shared;
// Stands in for Lottie's LottieFrameInfo.
public final class TransformParams {
    public float startFrame, endFrame, linearProgress, interpolatedProgress, overallProgress;
    public Object startValue, endValue;
    public TransformParams(int kind) {}
}
