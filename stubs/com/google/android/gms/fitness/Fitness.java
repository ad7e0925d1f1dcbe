// Stand-in for play-services-fitness (not served): Fit's data classes with the members the app calls;
// the Fit service is a signed-in cloud service that is not rebuilt, so its clients answer SIGN_IN_REQUIRED.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return new SessionsClient();
    }

    static <T> com.google.android.gms.tasks.Task<T> signInRequired() {
        return com.google.android.gms.tasks.Tasks.forException(new com.google.android.gms.common.api.ApiException(
                new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
