// Stand-in for an outside SDK whose server can't be had here. It logs each call.
package utils.gamebox.req;

import android.app.Activity;
import android.util.Log;

public class ProtocolBase {
    public static void postRequest(Activity activity) {
        Log.d("ProtocolBase", "postRequest");
    }
}
