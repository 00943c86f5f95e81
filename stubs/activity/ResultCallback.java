package activity;
// Stands in for ActivityResultCallback.
public interface ResultCallback { void onPermissionsResult(Object result); }
