package com.bumptech.glide;
// Stands in for Glide (only passed on to the request manager factory).
public class Glide {}
