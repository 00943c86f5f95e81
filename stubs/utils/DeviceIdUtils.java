package utils;
// Stands in for androidx.arch.core TaskExecutor (the base of MainExecutor/MainHandlerHolder).
public abstract class DeviceIdUtils {}
