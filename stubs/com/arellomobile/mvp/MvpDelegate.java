// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: binds a host's
// presenters (its X$$PresentersBinder, found by that name) and attaches the host to them as their view.
// Presenters are kept process-wide under the delegate's tag, which the host's saved state carries, so a
// recreated host gets them back; onDestroy ends them, and those of its child delegates.
package com.arellomobile.mvp;

import android.os.Bundle;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings({"unchecked", "rawtypes"})
public class MvpDelegate<Delegated> {
    private static final String KEY_TAG = "com.arellomobile.mvp.MvpDelegate.tag";
    private static final Map<String, MvpPresenter> PRESENTERS = new HashMap<>();

    private final Delegated delegated;
    private MvpDelegate<?> parent;
    private String childId;
    private String tag;
    private final Map<String, MvpPresenter> presenters = new HashMap<>();
    private final Map<String, MvpDelegate<?>> children = new HashMap<>();
    private boolean attached;

    public MvpDelegate(Delegated delegated) {
        this.delegated = delegated;
    }

    /** The child's tag is the parent's and childId, so the child's presenters live and end with the parent. */
    public void setParentDelegate(MvpDelegate<?> parent, String childId) {
        this.parent = parent;
        this.childId = childId;
        if (parent != null) parent.children.put(childId, this);
    }

    public void onCreate() {
        onCreate(null);
    }

    public void onCreate(Bundle savedState) {
        if (parent != null) tag = parent.tag + "$" + childId;
        else if (savedState != null && savedState.getString(KEY_TAG) != null) tag = savedState.getString(KEY_TAG);
        else tag = delegated.getClass().getName() + "$" + UUID.randomUUID();

        PresenterBinder binder;
        try {
            Class<?> type = delegated.getClass();
            binder = (PresenterBinder) Class.forName(type.getName() + "$$PresentersBinder", true, type.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return; // a host without @InjectPresenter fields
        }
        for (PresenterField field : (List<PresenterField>) binder.getPresenterFields()) {
            String key = tag + "$" + field.getTag();
            MvpPresenter presenter = PRESENTERS.get(key);
            if (presenter == null) {
                presenter = field.providePresenter(delegated);
                PRESENTERS.put(key, presenter);
            }
            field.bind(delegated, presenter);
            presenters.put(key, presenter);
        }
    }

    public void onAttach() {
        if (attached) return;
        attached = true;
        for (MvpPresenter presenter : presenters.values()) presenter.attachView((MvpView) delegated);
    }

    public void onDetach() {
        if (!attached) return;
        attached = false;
        for (MvpPresenter presenter : presenters.values()) presenter.detachView((MvpView) delegated);
    }

    public void onDestroyView() {
        for (MvpPresenter presenter : presenters.values()) presenter.destroyView((MvpView) delegated);
    }

    public void onDestroy() {
        for (String key : presenters.keySet()) {
            MvpPresenter presenter = PRESENTERS.remove(key);
            if (presenter != null) presenter.onDestroy();
        }
        for (MvpDelegate<?> child : new ArrayList<>(children.values())) child.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_TAG, tag);
    }

    /** A child's tag comes from its parent's, so it has nothing to save. */
    public void onSaveInstanceState() {
    }
}
