// Stand-in for androidx.lifecycle.ViewModelStore under its obfuscated name; the store class is
// androidx.lifecycle.ViewModelStore, which extends this so both spellings name the same object.
package androidx.lifecycle;

public abstract class z0_2 {
}
