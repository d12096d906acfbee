/*
 * A ScrollView whose measured height is capped. onMeasure swaps the parent's height spec for
 * AT_MOST 330 pixels while leaving the width spec unchanged, so content taller than that scrolls
 * inside the view.
 */
package com.lorretec.easymi.portal.clientUpdate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class UpdateScrollView extends ScrollView {
        private Context mContext;
        public UpdateScrollView(Context context) {
            this(context, null);
        }

        public UpdateScrollView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * The other two constructors chain into this one, so the context is stored however the
         * view is created.
         */
        public UpdateScrollView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            mContext = context;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int expandSpec;
            try {
                // MeasureSpec sizes are in pixels, so the cap is 330px whatever the screen
                // density.
                expandSpec = View.MeasureSpec.makeMeasureSpec(330, View.MeasureSpec.AT_MOST);
            } catch (Exception e) {
                // If building the capped spec throws, the parent's height spec is used unchanged.
                expandSpec = heightMeasureSpec;
            }
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }
