// Stand-in for com.github.PhilJay:MPAndroidChart (utils.ColorTemplate), which no served registry has.
// Only the members the app calls; the colours are the library's material palette.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Green, yellow, red, blue. */
    public static final int[] MATERIAL_COLORS = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB};
}
