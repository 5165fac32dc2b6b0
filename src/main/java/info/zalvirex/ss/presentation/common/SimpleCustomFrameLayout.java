/*
 * Base FrameLayout for compound views. The XML constructor inflates the layout named by the
 * subclass's Layout annotation into this view and binds ButterKnife fields to it. Bindings are
 * released on detach and redone on the next attach. The other constructors only store the context,
 * so they neither inflate nor bind.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class SimpleCustomFrameLayout extends FrameLayout
{
    protected Context context;
    private Unbinder unbinder;
    /**
     * Set only when a detach actually unbound, so a view that was never bound is not bound on
     * attach.
     */
    private boolean rebindOnAttach;

    public SimpleCustomFrameLayout(Context context)
    {
        super(context);
        this.context = context;
    }

    public SimpleCustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        this.context = context;
    }

    public SimpleCustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
    }

    public SimpleCustomFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        // The concrete subclass must carry Layout, otherwise annotation is null and the next line
        // throws NullPointerException.
        Layout annotation = getClass().getAnnotation(Layout.class);

        // With attachToRoot true, inflate returns this layout itself, so the binding searches this
        // view's own tree.
        View  root = LayoutInflater.from(context).inflate(annotation.value(), this, true);
        unbinder = ButterKnife.bind(this, root);
    }

    @Override
    protected void onAttachedToWindow()
    {
        // Views unbound on a previous detach are bound again before use.
        if(unbinder == null && rebindOnAttach)
        {
            unbinder = ButterKnife.bind(this);
            rebindOnAttach = false;
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Super runs first, and unbinding comes after the view has left the window.
        super.onDetachedFromWindow();
        if(unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
            rebindOnAttach = true;
        }
    }

}
