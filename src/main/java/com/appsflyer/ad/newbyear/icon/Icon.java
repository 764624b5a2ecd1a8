/*
 * Draws an ad icon as an image loaded from config.subtitle through ImageLoader, with config.title
 * shown as a single-line black caption at the bottom edge. Both are built once by the
 * four-argument constructor, using the width and height it is given.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import codec.StringDecoder;

public class Icon extends RelativeLayout {

    private int width;
    private int height;
    private AdItem config;

    public Icon(Context context) {
        super(context);
    }

    private void buildView(Context context) {
        if (config == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The centring rule follows the shape: wider than tall centres horizontally, taller than
        // wide centres vertically, and square centres both ways.
        if (width > height) {
            layoutParams.addRule(CENTER_HORIZONTAL);
        } else if (width < height) {
            layoutParams.addRule(CENTER_VERTICAL);
        } else {
            layoutParams.addRule(CENTER_IN_PARENT);
        }

        ImageView imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        // subtitle serves as the image URL. When it is empty, no load is started and the image
        // stays blank.
        if (!TextUtils.isEmpty(config.subtitle)) {
            ImageLoader.getInstance().load(imageView, config.subtitle);
        }
        addView(imageView, layoutParams);

        if (!TextUtils.isEmpty(config.title)) {
            RelativeLayout.LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.addRule(ALIGN_BOTTOM, imageView.getId());
            titleParams.addRule(CENTER_HORIZONTAL);
            if (width < height) {
                // For a tall icon of 100×140 px, the caption is lifted by (140 - 100) / 2 = 20 px
                // from the bottom.
                titleParams.bottomMargin = (height - width) / 2;
            }
            TextView tv = new TextView(context);
            tv.setSingleLine();
            // TruncateAt.valueOf looks up the mode by enum name and throws if the decoded name is
            // not one of its constants.
            tv.setEllipsize(TextUtils.TruncateAt.valueOf(StringDecoder.decode(new byte[]{}, "")));
            tv.setTextColor(Color.BLACK);
            tv.setText(config.title);
            addView(tv, titleParams);
        }
    }

    /**
     * width and height must be stored before buildView, which reads them.
     */
    public Icon(Context context, AdItem config, int width, int height) {
        super(context);

        this.config = config;
        this.width = width;
        this.height = height;
        buildView(context);
    }
}
