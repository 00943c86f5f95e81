/*
 * Java side of native string decryption from the "app" library. setKeyMaterial passes a byte array
 * to native code, decryptString returns the native result, and getExpectedCertHash returns a fixed
 * 32-byte value.
 */
package com.garnorio.lionplus.utils;

public class NativeDecryption {
    
    static {
        System.loadLibrary("app");
    }
    
    // Native method to decrypt string
    public native String decryptString(String encrypted);
    
    // Native method to set key material
    public native void setKeyMaterial(byte[] keyMaterial);
    
    // Expected certificate hash
    public byte[] getExpectedCertHash() {
        // A new array is built on every call, so a caller may change its copy without affecting
        // later calls.
        return new byte[]{
            (byte)0x7E, (byte)0xB0, (byte)0xCF, (byte)0x1F, (byte)0xCA, (byte)0x42, (byte)0xA3, (byte)0x67,
            (byte)0x35, (byte)0x4E, (byte)0xE8, (byte)0x4B, (byte)0x5A, (byte)0xB1, (byte)0xB3, (byte)0xEF,
            (byte)0x44, (byte)0x10, (byte)0xBD, (byte)0xFD, (byte)0x70, (byte)0x2D, (byte)0xF6, (byte)0x7A,
            (byte)0x48, (byte)0xC1, (byte)0xFC, (byte)0x7E, (byte)0xF6, (byte)0xC1, (byte)0xAD, (byte)0x26
        };
    }
}
