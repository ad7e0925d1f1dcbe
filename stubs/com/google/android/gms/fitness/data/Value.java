// Stand-in for play-services-fitness (not served): Fit's data classes with the members the app calls;
// the Fit service is a signed-in cloud service that is not rebuilt, so its clients answer SIGN_IN_REQUIRED.
package com.google.android.gms.fitness.data;

public final class Value {
    private final float value;

    Value(float value) { this.value = value; }

    public float asFloat() { return value; }
}
