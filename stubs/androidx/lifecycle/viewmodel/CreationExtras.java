// Stand-in for androidx.lifecycle.viewmodel.CreationExtras: extra inputs for a view model factory.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
}
