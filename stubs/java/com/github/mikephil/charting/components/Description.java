// Stand-in for MPAndroidChart 3.1's Description (not served on Maven Central).
package com.github.mikephil.charting.components;

/**
 * Holds no text here; the library's Description carries a text, by default "Description Label".
 */
public class Description extends ComponentBase {
}
