/*
 * Base screen for a user profile that pairs a bound avatar, phone, name and event list with a list
 * adapter that the subclass chooses. onCreate connects the recycler view to the adapter returned
 * by initAdapter. The IProfileView list methods then pass straight to that adapter, so they must
 * not run before onCreate. Helpers format the phone number, read the user id extra and load the
 * avatar through Fresco.
 */
package info.zalvirex.ss.presentation.user.base;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallerel.eac.eacmaskededittext.MaskedEditText;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.AListAdapter;
import info.zalvirex.ss.presentation.common.EmptyRecyclerView;

import java.util.List;

public abstract class ABaseUserProfileActivity<Item, ViewHolder extends RecyclerView.ViewHolder>
        extends ABaseActivity
        implements IProfileView<Item> {

    /**
     * Always holds the base class name, so log lines from every subclass carry this same tag.
     */
    private final String TAG = ABaseUserProfileActivity.class.getSimpleName();
    @BindView(R.id.recycler_view)
    protected EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_container)
    protected FrameLayout emptyView;
    @BindView(R.id.user_avatar)
    protected SimpleDraweeView ivUserAvatar;
    @BindView(R.id.phoneNumber)
    TextView tvNumberPhone;
    @BindView(R.id.name)
    protected EditText etUserName;
    @BindView(R.id.fabTakePicture)
    protected FloatingActionButton fabTakePicture;
    @BindView(R.id.tvLastEvents)
    protected TextView tvLastEvents;
    /**
     * Null until onCreate assigns it, and setData, addData, clearData and removeItem all
     * dereference it.
     */
    protected AListAdapter<Item, ViewHolder> adapter;

    protected abstract AListAdapter<Item, ViewHolder> initAdapter();

    protected abstract int getMenuResource();

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The view fields below are used right after this call, so they must already be bound by
        // then.
        super.onCreate(savedInstanceState);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Runs once per onCreate, so a recreated activity gets a fresh adapter.
        adapter = initAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(getMenuResource(), menu);
        // Returning true lets Android show the inflated menu.
        return true;
    }

    /**
     * Does nothing here, like startRefreshing and stopRefreshing below; a subclass that needs any
     * of them must override it.
     */
    @Override
    public void setUserName(User user) {
    }

    @Override
    public void setData(List<Item> dataSet) {
        adapter.setData(dataSet);
    }

    @Override
    public void addData(List<Item> data) {
        adapter.add2End(data);
    }

    @Override
    public void clearData() {
        adapter.clearData();
    }

    @Override
    public void startRefreshing() {
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public void removeItem(Item item) {
        int position = adapter.getPositionByItem(item);
        // getPositionByItem yields -1 for an item that is not in the list, and returning here
        // keeps remove from being called with that index.
        if (position == -1) {
            Log.e(TAG, "removeItem: Not found");
            return;
        }
        adapter.remove(position);
    }

    protected void setPhone(String number) {
        tvNumberPhone.setText(MaskedEditText.applyMask("+* *** *** ****", number, "*"));
    }

    protected int getUserID() {
        // Yields -1 when the intent carries no int extra under this key.
        return getIntent().getIntExtra("user_id_key", -1);
    }

    protected void loadAvatar(String imagePath) {
        // A new hierarchy is built on each call. The placeholder shows until an image loads and
        // the failure image replaces it on error, both center-cropped.
        final GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setFailureImage(R.drawable.ic_userpic_placeholder)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.drawable.ic_userpic_placeholder)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        ivUserAvatar.setHierarchy(hierarchy);
        // With a null path no request is made, so the placeholder stays.
        if (imagePath != null) {
            ivUserAvatar.setImageURI(imagePath);
        }
    }
}
