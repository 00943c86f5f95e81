// Stand-in for androidx.lifecycle.viewmodel.CreationExtras under its obfuscated name; the extras
// class is extras.ViewModelExtras, which extends this so both spellings name the same object.
package u1;

public abstract class c_2 {
}
