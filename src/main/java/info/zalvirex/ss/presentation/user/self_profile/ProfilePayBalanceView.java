/*
 * Balance row of the profile payment list. It shows the amount with a ruble sign, colors negative
 * amounts differently, and asks for the balance the first time it is bound with an empty
 * description. The adapter wires the refresh icon, ivUpdateBalance.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.model.data.ProfilePayItem;
import info.zalvirex.ss.presentation.common.Layout;

/**
 * Представление элемента списка с балансом пользователя
 */
@Layout(R.layout.view_item_profile_balance)
public class ProfilePayBalanceView extends ABaseProfilePayItemView {

    @BindView(R.id.ivUpdateBalance)
    ImageView ivUpdateBalance;

    /**
     * The flag belongs to the view instance, not the item, so once cleared a reused view never
     * fires the automatic request again.
     */
    private boolean isFirstBind = true;

    public ProfilePayBalanceView(Context context) {
        super(context);
    }

    @Override
    public void bind(ProfilePayItem item, View.OnClickListener clickListener) {

        super.bind(item, clickListener);
        formatBalance(item.getDescription());

        // The flag is cleared only when a listener is present, so a bind with a null listener does
        // not use up the one automatic request.
        if (clickListener != null && isFirstBind) {
            isFirstBind = false;
            // баланс ещё не получен - запрашиваем его при первой привязке
            if (TextUtils.isEmpty(item.getDescription()))
                post(new Runnable() {
                    @Override
                    public void run() {
                        clickListener.onClick(ProfilePayBalanceView.this);
                    }
                });
        }
    }

    private void formatBalance(String balance) {
        if (TextUtils.isEmpty(balance)) return;

        int colorTextToShow = getContext().getResources().getColor(R.color.btn_text_color);
        StringBuilder builder = new StringBuilder();
        // The description must parse as a float, or Float.parseFloat throws. For example, "-150.5"
        // becomes "—150.5 ₽" in btn_send_report, and "200" becomes "200.0 ₽" in btn_text_color.
        float balanceFloat = Float.parseFloat(balance);
        if (balanceFloat < 0) {
            builder.append("—");
            colorTextToShow = getContext().getResources().getColor(R.color.btn_send_report);
        }

        builder.append(Math.abs(balanceFloat)).append(" ").append("₽");
        tvDescription.setText(builder.toString());
        tvDescription.setTextColor(colorTextToShow);
    }
}
