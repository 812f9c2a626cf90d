/*
 * Shows a short toast built from the given context and message, in one static call.
 */
package ads.config;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Shows a short toast.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
