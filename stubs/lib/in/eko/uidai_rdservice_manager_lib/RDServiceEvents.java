/*
 * Stand-in for the library in.eko.uidai_rdservice_manager_lib (not served by the registry).
 * Here: the callbacks through which RDServiceManager reports the RD service apps it found and
 * the capture results, with the signatures the app's screens implement.
 */
package in.eko.uidai_rdservice_manager_lib;

import android.content.Intent;

public interface RDServiceEvents {

    void onRDServiceDriverDiscovery(String rdServiceInfo, String rdServicePackage, Boolean isWhitelisted);

    void onRDServiceDriverDiscoveryFailed(int resultCode, Intent data, String rdServicePackage, String reason);

    void onRDServiceDriverNotFound();

    void onRDServiceCaptureResponse(String pidData, String rdServicePackage);

    void onRDServiceCaptureFailed(int resultCode, Intent data, String rdServicePackage);
}
