package androidx.media3.extractor;
import java.lang.reflect.Constructor;
// Stands in for media3 DefaultExtractorsFactory: no extension extractor is on the class path.
public final class DefaultExtractorsFactory {
    public static Constructor getExtensionExtractorConstructor() { return null; }
    public static final class ExtensionLoader {
        public interface ConstructorSupplier { Constructor getConstructor(); }
    }
}
