package factory;
// Stands in for Gson's ObjectConstructor.
public interface ExtractorSource { Object construct(); }
