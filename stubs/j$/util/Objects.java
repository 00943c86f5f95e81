package j$.util;
// Stands in for the desugar library's Objects.
public final class Objects {
    public static boolean equals(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
