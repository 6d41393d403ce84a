// Stand-in for com.github.PhilJay:MPAndroidChart (components.Description), which no served registry has.
// A text drawn in the chart's bottom-right corner when enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
