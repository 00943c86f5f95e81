// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: builds a view model of the asked class.
package androidx.lifecycle;

public interface x0_2 {
    ViewModel create(Class modelClass);
}
