/*
 * Checks a runtime permission and asks for it when it is missing, first showing an explanation
 * dialog if Android says one is due. A true result means the permission can be used now. False
 * means a request with code 123 is under way, and its answer arrives later through the activity's
 * permission result callback.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class StoragePermissions  {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkStoragePermission(final Context context, final String permission) {
        // Below API 23 permissions are granted at install time, so the check is skipped and true
        // is returned.
        boolean bool = Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context,permission)
                != PackageManager.PERMISSION_GRANTED;
        if (bool) {
            // The context is cast to Activity here and below, so a non-Activity context throws
            // ClassCastException.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,permission)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("External storage permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{permission}, 123);
                    }
                });
                builder.create().show();
                return false;
            }
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{permission}, 123);
            return false;
        }
        return true;
    }
}
