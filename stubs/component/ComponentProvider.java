package component;
import androidx.leanback.widget.ComponentLookup;
// Stands in for Firebase's ComponentFactory.
public interface ComponentProvider { Object create(ComponentLookup lookup); }
