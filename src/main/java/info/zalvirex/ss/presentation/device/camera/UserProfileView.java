/*
 * A list item view showing one user's name, at-home status, last home update time and a round
 * profile image. The constructor sets up a circular image with a placeholder for loading and
 * failure. bind first resets the fields that a previous item may have set, then fills them from
 * the user.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.data.UserItem;
import info.zalvirex.ss.presentation.common.ABaseView;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.utils.DateUtils;

import java.util.Date;

@Layout(R.layout.view_item_user)
public class UserProfileView extends ABaseView implements IUserItemShortListView{

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.flStatusIsHome)
    FrameLayout flStatusIsHome;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvLastEventTime)
    TextView tvLastEventTime;
    @BindView(R.id.profile_image)
    SimpleDraweeView profileImage;

    GenericDraweeHierarchy hierarchy;

    public UserProfileView(Context context) {
        super(context);
        RoundingParams rp = new RoundingParams();
        rp.setRoundAsCircle(true);
        hierarchy = GenericDraweeHierarchyBuilder.newInstance(getContext().getResources())
                .setFailureImage(R.drawable.userpic_placeholder)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.drawable.userpic_placeholder)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(rp)
                .build();
        // profileImage must already be bound when super(context) returns, since it is used here.
        profileImage.setHierarchy(hierarchy);
    }

    @Override
    public void bind(UserItem data, OnClickListener onClickViewListener) {
        // The listener is set before the null check, so an item with no user is still clickable
        // but keeps whatever the view showed before.
        setOnClickListener(onClickViewListener);
        User user = data.getUser();

        if (user == null) return;
        // Reset because the view is reused: the time stays hidden unless this user has a date, and
        // the placeholder stays unless an image URI is loaded.
        tvLastEventTime.setVisibility(View.INVISIBLE);
        profileImage.setImageResource(R.drawable.userpic_placeholder);

        tvUserName.setText(user.getName());

        boolean isAtHome = user.isHome();
        // INVISIBLE keeps the frame's space, so the row layout does not shift between home and
        // away users.
        flStatusIsHome.setVisibility(isAtHome ? VISIBLE : View.INVISIBLE);
        tvStatus.setText(isAtHome ? R.string.user_status_is_home_yes : R.string.user_status_is_home_no);
        Date lastDateOfEvent = user.getLastHomeUpdate();
        if (lastDateOfEvent != null) {
            String lastTime = DateUtils.getTimeFromDate(lastDateOfEvent);
            tvLastEventTime.setText(lastTime);
            tvLastEventTime.setVisibility(VISIBLE);
        }

        // The check reads getProfileImage, but the preview URI is what gets loaded; a value
        // without "http" leaves the placeholder.
        if(user.getProfileImage() != null && user.getProfileImage().contains("http")){
            profileImage.setImageURI(user.getProfileImagePreview());
        }

    }

}
