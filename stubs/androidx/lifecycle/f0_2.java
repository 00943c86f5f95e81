// Stand-in for androidx.lifecycle.Observer: q(value) = onChanged(value).
package androidx.lifecycle;

public interface f0_2 {
    void q(Object value);
}
