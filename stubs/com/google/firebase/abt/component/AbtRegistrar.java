package com.google.firebase.abt.component;
// Plain stand-in for Firebase ABT's registrar: the component it creates holds the container.
public final class AbtRegistrar {
    public final Object container;
    private AbtRegistrar(Object container) { this.container = container; }
    public static Object createComponent(com.google.firebase.components.ComponentContainer lookup) { return new AbtRegistrar(lookup); }
}
