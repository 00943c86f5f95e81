package mode;
// Stands in for appcompat's ActionMode.
public abstract class ActionModeBase {}
