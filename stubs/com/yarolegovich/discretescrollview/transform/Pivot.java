/* Stand-in for DiscreteScrollView's Pivot, which no registry here serves: where an item is scaled around. */
package com.yarolegovich.discretescrollview.transform;

public final class Pivot {
    private Pivot() {
    }

    public enum X {
        /**
         * Only CENTER here; the library also has LEFT and RIGHT.
         */
        CENTER(0.5f);

        final float fraction;

        X(float fraction) {
            this.fraction = fraction;
        }
    }

    public enum Y {
        CENTER(0.5f);

        final float fraction;

        Y(float fraction) {
            this.fraction = fraction;
        }
    }
}
