/*
 * Permission helpers for activities, built on the support library: one checks a single permission,
 * one asks for a single permission, and one reads the grant results that come back for a request.
 */
package tw.alnonia.ai.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Permissions {
  private Permissions() {
  }

  /**
   * An empty result, as a cancelled request gives, grants nothing.
   */
  public static boolean allGranted(int[] grantResults) {
    // Any result other than granted ends the check at once, so a single denial among many answers
    // false.
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    // The loop has no way to reject an empty array, so this length check does: {} gives false.
    return grantResults.length > 0;
  }

  public static boolean hasPermission(Activity activity, String permission) {
    return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static void requestPermission(Activity activity, String permission, int requestCode) {
    ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
  }
}
