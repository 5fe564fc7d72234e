// Stand-in for the design library's TabLayout: one tab a page of a ViewPager, titled by the
// adapter; a tap on a tab shows its page.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        p adapter = viewPager.getAdapter();
        for (int page = 0; page < adapter.b(); page++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.c(page));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(0xFFFFFFFF);
            final int position = page;
            tab.setOnClickListener(view -> {
                select(position);
                viewPager.setCurrentItem(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    /** Shows the tab of the page shown bright, the others dimmed. */
    private void select(int position) {
        for (int tab = 0; tab < getChildCount(); tab++) {
            getChildAt(tab).setAlpha(tab == position ? 1f : 0.6f);
        }
    }
}
