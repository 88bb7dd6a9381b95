package com;

import com.velvovex.neonlightingtextphoto.R;

/**
 * Attribute sets for obtainStyledAttributes; each array is in ascending id order.
 */
public class StyleableAttrs {

    /**
     * LabelView's attributes, in the index order it reads them.
     */
    public static final int[] LABEL_VIEW = {
            R.attr.labelFillColor, R.attr.labelCornerFixed, R.attr.labelGravity,
            R.attr.labelCornerSize, R.attr.labelTextOffset, R.attr.labelText, R.attr.labelAllCaps,
            R.attr.labelBold, R.attr.labelTextColor, R.attr.labelTextSize
    };
}
