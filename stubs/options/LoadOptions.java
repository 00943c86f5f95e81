package options;
// Stands in for Glide's Options.
public class LoadOptions {}
