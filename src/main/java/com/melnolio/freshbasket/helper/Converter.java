/*
 * Renders an inflated badge layout off screen into a bitmap and wraps that bitmap as a Drawable.
 */
package com.melnolio.freshbasket.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnolio.freshbasket.R;

public class Converter {

    /**
     * Draws the badge layout (the icon with the count over its corner) into a Drawable for a menu
     * item. A count of 0 shows the icon alone.
     */
    public static Drawable convertLayoutToImage(Context context, int count, int drawableId) {
        View view = LayoutInflater.from(context).inflate(R.layout.badge_icon, null);
        ((ImageView) view.findViewById(R.id.badge_icon_id)).setImageResource(drawableId);
        TextView countView = view.findViewById(R.id.badge_count_id);
        // GONE also gives up the count's space, so the bitmap shrinks to the icon alone.
        if (count == 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setText(String.valueOf(count));
        }
        // The view has no parent, so it is measured with unspecified specs to take the size its
        // content wants, then laid out so that draw has bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Width and height are held at 1 or more because createBitmap rejects a zero size, which
        // an empty measure would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
