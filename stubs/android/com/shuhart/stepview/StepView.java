/*
 * Stand-in for the StepView library (com.shuhart.stepview), which no registry here serves: a row
 * with one label per step. The steps up to the current one are selected (coloured); done(true)
 * marks the current step finished with a check mark.
 */
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class StepView extends LinearLayout {

    private List<String> steps;
    private int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSteps(List<String> steps) {
        this.steps = steps;
        currentStep = 0;
        removeAllViews();
        for (String step : steps) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(label);
        }
        show(false);
    }

    public void go(int step, boolean animate) {
        currentStep = step;
        show(false);
    }

    public void done(boolean done) {
        show(done);
    }

    private void show(boolean currentDone) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean reached = i <= currentStep;
            label.setSelected(reached);
            label.setTextColor(reached ? Color.parseColor("#1B5E20") : Color.GRAY);
            label.setText((currentDone && i == currentStep ? "\u2713 " : "") + steps.get(i));
        }
    }
}
