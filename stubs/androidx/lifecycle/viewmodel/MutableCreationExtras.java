// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras: extra inputs for a factory; none
// are read by the app's factories.
package androidx.lifecycle.viewmodel;

public class MutableCreationExtras extends CreationExtras {
}
