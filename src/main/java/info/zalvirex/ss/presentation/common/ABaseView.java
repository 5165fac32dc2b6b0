/*
 * LinearLayout base for compound views: when the subclass has a Layout annotation, the constructor
 * inflates that layout into the container from getRootViewForCreate and binds its views.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class ABaseView extends LinearLayout {

    protected View rootView;

    public ABaseView(Context context) {
        this(context, null);
    }

    public ABaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without the annotation nothing is inflated and rootView stays null.
        if (!LayoutUtils.hasLayoutAnnotation(getClass()))
            return;

        int layoutBaseRes = LayoutUtils.getLayoutRes(getClass());
        // inflate attaches the layout to the given parent and returns that parent, so rootView is
        // this view unless the method below is overridden.
        rootView = inflate(context, layoutBaseRes, getRootViewForCreate());
        ButterKnife.bind(this, rootView);
    }

    /**
     * Subclasses override this to inflate into a different parent.
     */
    protected ViewGroup getRootViewForCreate() {
        return this;
    }

}
