package com.melnolio.freshbasket.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public class GetScreenSize {

    /**
     * Returns 1 only for large layouts. Normal, small, extra-large and undefined all give 0.
     */
    public int getMyScreenSize(Context context) {
        // The mask keeps only the size bits of screenLayout.
        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                // on a large screen device
                return 1;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                // on a normal screen device
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                // on a small screen device
                return 0;
            default:
                return 0;

        }
    }
}
