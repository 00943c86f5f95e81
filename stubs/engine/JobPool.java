package engine;
// Stands in for a Glide engine job constructor parameter.
public interface JobPool {}
