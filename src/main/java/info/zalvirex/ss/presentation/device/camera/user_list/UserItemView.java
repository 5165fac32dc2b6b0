/*
 * Renders one user row: a circular avatar, a status icon, the name and a masked phone number. Taps
 * on the row container go to the listener passed to bind. The constructor sets up the avatar
 * hierarchy once, and each bind call rewrites every displayed field.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rallerel.eac.eacmaskededittext.MaskedEditText;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.ABaseView;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.common.NotifyEventIconSwitcher;

@Layout(R.layout.view_item_user_list)
public class UserItemView extends ABaseView implements IUserItemView {
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    @BindView(R.id.neisView)
    NotifyEventIconSwitcher statusImage;
    @BindView(R.id.ivUserAvatar)
    SimpleDraweeView ivUserAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.ivDeleteUser)
    protected ImageView ivDeleteUser;
    GenericDraweeHierarchy hierarchy;


    /**
     * Relies on ivUserAvatar being bound by the time super(context) returns, since it is used
     * immediately after.
     */
    public UserItemView(Context context) {
        super(context);

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        // Placeholder and failure image are the same drawable, center-cropped and clipped to a
        // circle, so a loading or failed avatar looks like an empty one.
        hierarchy = GenericDraweeHierarchyBuilder.newInstance(getContext().getResources())
                .setFailureImage(R.drawable.userpic_placeholder)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.drawable.userpic_placeholder)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(roundingParams)
                .build();
        ivUserAvatar.setHierarchy(hierarchy);

    }

    @Override
    public void bind(User data, View.OnClickListener clickListener) {

        rlContainer.setOnClickListener(clickListener);

        // The icon is reset to the arrived state first and switched to the left state only for
        // users not at home, so a view bound again never keeps the previous user's icon.
        statusImage.setViewType(NotifyEventIconSwitcher.ViewType.NOTIFY_COME_MINI);
        // A null preview shows the placeholder drawable directly instead of loading from a URI.
        if (data.getProfileImagePreview() == null) {
            ivUserAvatar.setImageResource(R.drawable.userpic_placeholder);
        } else {
            ivUserAvatar.setImageURI(data.getProfileImagePreview());
        }
        if (!data.isHome())
            statusImage.setViewType(NotifyEventIconSwitcher.ViewType.NOTIFY_LEAVE_MINI);
        tvUserName.setText(data.getName());
        // The mask has eleven '*' slots, and '*' is also passed to applyMask as the placeholder
        // character.
        String mask = "+* *** *** ****";
        String number = data.getPhone();
        String result = MaskedEditText.applyMask(mask, number, "*");
        tvUserPhone.setText(result);
    }
}
