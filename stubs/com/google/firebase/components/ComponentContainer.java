package com.google.firebase.components;
// Stands in for Firebase's ComponentContainer.
public interface ComponentContainer {}
