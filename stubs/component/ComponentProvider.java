package component;
import com.google.firebase.components.ComponentContainer;
// Stands in for Firebase's ComponentFactory.
public interface ComponentProvider { Object create(ComponentContainer lookup); }
