// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (MutableCreationExtras): extra inputs for
// a factory; none are read by the app's factories.
package extras;

public class ViewModelExtras extends u1.c_2 {
}
