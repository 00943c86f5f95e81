// Stand-in for R8's outlined string concatenation helper.
package text;

public final class Strings {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
