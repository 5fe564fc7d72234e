// Stand-in for the support library's ViewPager: a container of its adapter's fragment pages,
// one shown at a time.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.p;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private p adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(p adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public p getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int position) {
        adapter.showPage(getId(), position);
    }
}
