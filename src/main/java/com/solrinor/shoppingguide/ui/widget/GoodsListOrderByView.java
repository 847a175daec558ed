/*
 * Builds a row of four equal-width text cells for sorting, one per title, and keeps one of them
 * marked. A tap on an unmarked cell marks it through select and reports its index to the listener;
 * a tap on the marked cell does nothing. The index reported is the cell's position, which is also
 * its SORT_ constant.
 */
package com.solrinor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The sort choices of a goods list: default, sales, price, newest. */
public class GoodsListOrderByView extends LinearLayout {

    /**
     * Match the positions in TITLES, so the cell index can serve as the sort value.
     */
    public static final int SORT_DEFAULT = 0, SORT_SALES = 1, SORT_PRICE = 2, SORT_NEW = 3;

    private static final String[] TITLES = {"综合", "销量", "价格", "最新"};
    private static final int COLOR_SELECTED = Color.parseColor("#FF4F4F");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /** Told when the user picks another sort. */
    public interface OnOrderChangeListener {
        void onOrderChanged(int sort);
    }

    private final TextView[] items = new TextView[TITLES.length];
    private int sort = SORT_DEFAULT;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        // Sizes scale with screen density: at density 3 the row is 120 px high with 24 px side
        // padding.
        int height = (int) (40 * density);
        int padding = (int) (8 * density);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, 0, padding, 0);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeating the current sort neither re-marks nor notifies.
                    if (index != sort) {
                        select(index);
                        if (listener != null) {
                            listener.onOrderChanged(index);
                        }
                    }
                }
            });
            items[i] = item;
            // Width 0 with weight 1 gives each of the four cells a quarter of the row.
            addView(item, new LayoutParams(0, height, 1f));
        }
        // Runs before any listener can be set, so the starting sort is never reported.
        select(SORT_DEFAULT);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener l) {
        this.listener = l;
    }

    private void select(int index) {
        sort = index;
        for (int i = 0; i < items.length; i++) {
            // The selected state lets state-list backgrounds follow, and the text color is set by
            // hand alongside it.
            items[i].setSelected(i == index);
            items[i].setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
