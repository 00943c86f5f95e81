package transcode;
// Stands in for Glide's ResourceTranscoder.
public interface Transcoder { engine.ResourceHandle wrapResources(engine.ResourceHandle resource, options.LoadOptions options); }
