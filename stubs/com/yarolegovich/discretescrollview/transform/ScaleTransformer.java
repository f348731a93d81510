/*
 * Stand-in for DiscreteScrollView's ScaleTransformer, which no registry here serves: scales an item
 * from maxScale at the centre down to minScale one item's width away, around its pivot.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * This stub implements no interface, unlike the library's, which implements
 * DiscreteScrollItemTransformer.
 */
public class ScaleTransformer {
    private float maxScale = 1f;
    private float minScale = 0.8f;
    private Pivot.X pivotX = Pivot.X.CENTER;
    private Pivot.Y pivotY = Pivot.Y.CENTER;

    /** @param position the item's distance from the centre, in item widths */
    public void transformItem(View item, float position) {
        float scale = maxScale - (maxScale - minScale) * Math.min(1f, Math.abs(position));
        item.setPivotX(item.getWidth() * pivotX.fraction);
        item.setPivotY(item.getHeight() * pivotY.fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivot) {
            transformer.pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivot) {
            transformer.pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
