/*
 * Starts its stored Intent for a result through the ActivityHost with request code 2, and does
 * nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

final class IntentStarter extends ResultAction {
    final Intent intent;
    final ActivityHost host;


    IntentStarter(Intent intent, ActivityHost host, int i) {
        this.intent = intent;

        this.host = host;
    }

    @Override
    public final void launch() {
        if (this.intent != null) {
            this.host.startActivityForResult(this.intent, 2);
        }
    }
}
