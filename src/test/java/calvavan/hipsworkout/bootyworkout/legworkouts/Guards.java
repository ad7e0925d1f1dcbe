/*
 * Robolectric shadows that replace each start-up check of the app's guard classes with a method
 * that does nothing, so the screens under test can start. Each nested class names its target in
 * @Implements. Through @Implementation it matches that target's static method by name and Context
 * parameter; a differently named method would leave the real check in place. The shadows act only
 * in tests that list them in @Config(shadows) together with instrumentedPackages = "unnamed",
 * which makes Robolectric intercept those classes.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadows of the start-up guards that the main screens and the workout call (they stay
 * in force in the app): use with @Config(shadows = ..., instrumentedPackages = "unnamed").
 */
public class Guards {

    /**
     * AppIntegrity's check is named verifySignature, so the shadow must carry that exact name.
     */
    @Implements(unnamed.AppIntegrity.class)
    public static class AppIntegrity {
        /**
         * Every shadowed method here is static and takes only a Context; its empty body returns at
         * once.
         */
        @Implementation
        protected static void verifySignature(Context context) {
        }
    }

    @Implements(unnamed.DialogHelper.class)
    public static class DialogHelper {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    /**
     * SignatureGuard3, IntegrityGuard2 and IntegrityChecker2 check through verifyIntegrity, while
     * most of the others use verify.
     */
    @Implements(unnamed.SignatureGuard3.class)
    public static class SignatureGuard3 {
        @Implementation
        protected static void verifyIntegrity(Context context) {
        }
    }

    @Implements(unnamed.IntegrityGuard2.class)
    public static class IntegrityGuard2 {
        @Implementation
        protected static void verifyIntegrity(Context context) {
        }
    }

    @Implements(unnamed.SignatureGuard.class)
    public static class SignatureGuard {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    @Implements(unnamed.IntegrityChecker2.class)
    public static class IntegrityChecker2 {
        @Implementation
        protected static void verifyIntegrity(Context context) {
        }
    }

    @Implements(unnamed.SignatureVerifier2.class)
    public static class SignatureVerifier2 {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    @Implements(unnamed.SignatureGuard5.class)
    public static class SignatureGuard5 {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    /**
     * AntiTamperGuard's entry point is check, and the shadow matches that name.
     */
    @Implements(unnamed.AntiTamperGuard.class)
    public static class AntiTamperGuard {
        @Implementation
        protected static void check(Context context) {
        }
    }

    @Implements(unnamed.SignatureChecker2.class)
    public static class SignatureChecker2 {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    /**
     * SignatureVerifier is shadowed here like the rest, and FitTest lists it first in its shadows.
     */
    @Implements(unnamed.SignatureVerifier.class)
    public static class SignatureVerifier {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    @Implements(unnamed.IntegrityChecker3.class)
    public static class IntegrityChecker3 {
        @Implementation
        protected static void verify(Context context) {
        }
    }
}
