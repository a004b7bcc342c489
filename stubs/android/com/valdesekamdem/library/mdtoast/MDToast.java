/*
 * Stand-in for the MDToast library (com.valdesekamdem.library.mdtoast), which no registry here
 * serves: makeText(context, text).show() shows the text as a plain short toast.
 */
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

public class MDToast {

    public static Toast makeText(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
