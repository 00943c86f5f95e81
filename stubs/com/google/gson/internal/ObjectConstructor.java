package com.google.gson.internal;
// Stands in for Gson's ObjectConstructor.
public interface ObjectConstructor { Object construct(); }
