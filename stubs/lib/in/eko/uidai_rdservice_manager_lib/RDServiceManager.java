/*
 * Stand-in for the library in.eko.uidai_rdservice_manager_lib (not served by the registry).
 * Here: only what the app calls, the builder that ties a manager to the Activity that receives its RDServiceEvents.
 * The screens start the RD service app's capture Intent themselves and read PID_DATA in their onActivityResult.
 */
package in.eko.uidai_rdservice_manager_lib;

import android.app.Activity;

public class RDServiceManager {

    private final RDServiceEvents events;

    private RDServiceManager(Activity activity) {
        this.events = (RDServiceEvents) activity;
    }

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public RDServiceManager create() {
            return new RDServiceManager(activity);
        }
    }
}
