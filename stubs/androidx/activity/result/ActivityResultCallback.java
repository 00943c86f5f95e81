package androidx.activity.result;
// Stands in for androidx.activity.result.ActivityResultCallback.
public interface ActivityResultCallback { void onActivityResult(Object result); }
