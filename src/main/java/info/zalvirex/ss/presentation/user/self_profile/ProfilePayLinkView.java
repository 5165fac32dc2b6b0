/*
 * Link row of the profile payment list. It only picks its layout and takes all binding behavior
 * from the base row view.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import android.content.Context;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.Layout;

/**
 * Представление элемента списка со ссылкой
 */
@Layout(R.layout.view_item_profile_link)
public class ProfilePayLinkView extends ABaseProfilePayItemView {

    public ProfilePayLinkView(Context context) {
        super(context);
    }
}
