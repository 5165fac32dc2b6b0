/*
 * Adapter for the profile payment list that picks a row class from each item's view type and binds
 * it. Whole-row clicks go to onDataClick with the item, and the balance row's refresh icon goes to
 * onUpdateBalance on the same listener. updateItem writes a new balance into the stored item and
 * triggers a rebind, which reformats it.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import info.zalvirex.ss.domain.model.data.ProfilePayItem;
import info.zalvirex.ss.presentation.common.AListAdapter;

/** Адаптер платёжного списка профиля пользователя */
public class ProfilePayListAdapter
    extends AListAdapter<ProfilePayItem, ProfilePayListAdapter.PayViewHolder> {

  public static final int VIEW_BALANCE = 1;
  public static final int VIEW_LINK = 2;

  public static final int POSITION_ITEM_BALANCE = 0;

  private PaymentBalanceListener balanceListener;

  public ProfilePayListAdapter(Context context, PaymentBalanceListener itemClickListener) {
    super(context, itemClickListener);
    // The listener is also kept here with its wider type, because onUpdateBalance is not part of
    // the base click interface.
    this.balanceListener = itemClickListener;

  }

  @Override
  public PayViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Context context = viewGroup.getContext();
    ABaseProfilePayItemView newView;
    switch (viewType) {
      case VIEW_BALANCE:
        newView = new ProfilePayBalanceView(context);
        break;
      case VIEW_LINK:
      // Any type other than VIEW_BALANCE, including an unknown one, gets a link row.
      default:
        newView = new ProfilePayLinkView(context);
        break;
    }
    return new PayViewHolder(newView);
  }

  @Override
  public void onBindViewHolder(PayViewHolder view, int position) {
    ProfilePayItem item = getData().get(position);
    // The lambda captures this position's item, so a click reports the item that was bound.
    view.view.bind(item, v -> balanceListener.onDataClick(item));
    if (view.view instanceof ProfilePayBalanceView) {
      ((ProfilePayBalanceView) view.view).ivUpdateBalance.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Log.d(tag, "Update balance");
          balanceListener.onUpdateBalance();
        }
      });
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The item decides its own row class; for example, a type of 1 gives a ProfilePayBalanceView.
    return getData().get(position).getTypeView();
  }

  public void updateItem(int position, String newBalance) {
    // The stored item is changed in place. notifyItemChanged then rebinds that row, so on the
    // balance row the new text goes through formatBalance.
    getData().get(position).setDescription(newBalance);
    notifyItemChanged(position);
  }

  public interface PaymentBalanceListener extends AListAdapter.OnDataClickListener<ProfilePayItem> {
    void onUpdateBalance();
  }

  public static class PayViewHolder extends RecyclerView.ViewHolder {

    IProfileItemPayView view;

    public PayViewHolder(View itemView) {
      super(itemView);
      this.view = (IProfileItemPayView) itemView;
    }
  }
}
