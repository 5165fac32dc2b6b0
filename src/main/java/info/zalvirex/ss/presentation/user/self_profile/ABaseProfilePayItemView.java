/*
 * Base row view for the profile payment list. It fills a title, a description and an optional icon
 * from a ProfilePayItem and makes the whole row clickable. Subclasses supply the layout through
 * @Layout and may reformat the description after calling bind.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.model.data.ProfilePayItem;
import info.zalvirex.ss.presentation.common.ABaseView;

/** Базовое представление элемента платёжного списка профиля пользователя */
public class ABaseProfilePayItemView extends ABaseView implements IProfileItemPayView {

  private static final String tag = ABaseProfilePayItemView.class.getSimpleName();

  @BindView(R.id.tvTitle)
  protected TextView tvTitle;

  @BindView(R.id.tvDescription)
  protected TextView tvDescription;

  @BindView(R.id.ivIcon)
  ImageView ivIcon;

  public ABaseProfilePayItemView(Context context) {
    super(context);
    // Each row takes the full parent width, and its height wraps its content.
    this.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  /**
   * Привязка данных к виду
   *
   * @param item объект, который хранит данные пользователя
   */
  @Override
  public void bind(ProfilePayItem item, View.OnClickListener clickListener) {
    setOnClickListener(clickListener);
    tvTitle.setText(item.getTitle());
    tvDescription.setText(item.getDescription());
    // With an icon id of zero or below, the image view is left as it is, which in a reused row may
    // still be the earlier item's icon.
    if (item.getIcon() > 0){
      ivIcon.setImageDrawable(getContext().getResources().getDrawable(item.getIcon()));
    }
  }
}
