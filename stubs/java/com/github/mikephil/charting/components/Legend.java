// Stand-in for MPAndroidChart 3.1's Legend (not served on Maven Central): the legend form; NONE draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        /**
         * Only NONE and SQUARE here; the library also has DEFAULT, CIRCLE, LINE and EMPTY.
         */
        NONE, SQUARE
    }

    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }
}
