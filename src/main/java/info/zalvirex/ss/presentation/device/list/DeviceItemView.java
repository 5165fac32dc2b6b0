/*
 * One selectable device row. bind sets a radio button's label to the device name, tints it through
 * a checked/unchecked colour list and attaches the list's click listener. selectItem lets the
 * adapter set the checked state separately from binding.
 */
package info.zalvirex.ss.presentation.device.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.presentation.common.ABaseView;
import info.zalvirex.ss.presentation.common.IListItemView;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.view_item_device_list)
public class DeviceItemView extends ABaseView implements IListItemView<Device> {


    @BindView(R.id.rbSelectedItem) AppCompatRadioButton rbSelectedItem;

    public DeviceItemView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public void bind(Device item, View.OnClickListener listActionListener) {
        // A minus sign on the attribute means the state must be absent, so the first entry matches
        // an unchecked button and the second a checked one. ColorStateList uses the first entry
        // that matches.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };

        int colorChecked = getContext().getResources().getColor(R.color.radiobutton_enabled);
        int notColorChecked = getContext().getResources().getColor(R.color.radiobutton_enabled);

        // The colours line up by index with the states array above.
        int[] colors = new int[]{
                notColorChecked,
                colorChecked
        };

        ColorStateList colorStateList = new ColorStateList(states,colors);
        rbSelectedItem.setSupportButtonTintList(colorStateList);

        // The listener goes on the radio button, not on the row itself, so only taps on the button
        // reach it.
        rbSelectedItem.setOnClickListener(listActionListener);
        rbSelectedItem.setText(item.getName());
    }

    public void selectItem(boolean selectedItem){
        rbSelectedItem.setChecked(selectedItem);
    }

}
