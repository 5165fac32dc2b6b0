/*
 * Renders one camera row in a device list and lets the user pick its archive depth: a fixed "off"
 * option plus one radio option per paid depth from the bound item. bind rebuilds the radio buttons
 * in radioGroup and their matching text columns in llContainerInfoDepthArc, so both containers
 * hold children at the same indexes. Checking an option recolours its texts and reports the device
 * and chosen DepthArchive to the optional listener. setupEnabledArchiveDepth then applies
 * usedArchive to every option, enabling or greying them all.
 */
package info.zalvirex.ss.presentation.user.ott

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import info.zalvirex.ss.R
import info.zalvirex.ss.domain.model.data.DepthArchive
import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.presentation.common.ABaseView
import info.zalvirex.ss.presentation.common.IListItemView
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.dpToPx
import kotlinx.android.synthetic.main.view_item_device_ott_archive.view.*

@Layout(R.layout.view_item_device_ott_archive)
class OttDeviceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val onCheckedArcDepthListener: DeviceListAdapter.OnCheckedArcDepthListener? = null
) : ABaseView(context, attrs, defStyleAttr), IListItemView<DeviceItem> {

    // The DepthArchive reported to the listener when the "off" option is checked.
    val zeroDepthArchive = DepthArchive()
    // Null until the first bind that has a device; setupEnabledArchiveDepth does nothing while it
    // is null.
    var currentItem: DeviceItem? = null
    // Setting this alone does not update the view: the name colours change only in bind, and
    // option state and colours change in bind or setupEnabledArchiveDepth.
    var usedArchive = true

    // Each call clears and rebuilds both option containers, so rebinding a recycled view leaves no
    // options from the previous item. A null item or an item without a device returns before
    // anything changes.
    override fun bind(item: DeviceItem?, onClickListener: OnClickListener) {
        val device = item?.device ?: return
        currentItem = item
        tvDeviceName.text = "Камера «${device.name}»"
        tvSerialNumber.text = "s/n: ${device.serial}"

        tvDeviceName.setTextColor(resources.getColor(if (usedArchive) R.color.black else R.color.description_settings_item_disabled))
        tvSerialNumber.setTextColor(resources.getColor(if (usedArchive) R.color.description_settings_item else R.color.description_settings_item_disabled))

        rlContainer.setOnClickListener(onClickListener)
        radioGroup.removeAllViews()
        llContainerInfoDepthArc.removeAllViews()

        /*добавляем значение обычного архива*/
        val radioBtnZeroDepth = AppCompatRadioButton(context).apply { id = 0 }
        // The initial checked state is set before the change listener is attached, so binding does
        // not report a selection to onCheckedArcDepthListener.
        radioBtnZeroDepth.isChecked = device.archiveSettingId == 0
        radioGroup.addView(radioBtnZeroDepth)
        val containerZeroDepth = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        llContainerInfoDepthArc.addView(containerZeroDepth)
        // Every TextView below is given this same LayoutParams instance.
        val params = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        val tvTitleZeroDepth = TextView(context).apply {
            text = "Выкл"
            setTextSize(COMPLEX_UNIT_DIP, 16f)
            layoutParams = params
            gravity = Gravity.LEFT
        }
        params.setMargins(0, dpToPx(6), 0, 0)
        containerZeroDepth.addView(tvTitleZeroDepth)

        val tvDescriptionZeroDepth = TextView(context).apply {
            text = "+0 руб"
            setTextSize(COMPLEX_UNIT_DIP, 12f)
            layoutParams = params
            gravity = Gravity.LEFT
        }
        params.setMargins(0, dpToPx(3), 0, 0)
        containerZeroDepth.addView(tvDescriptionZeroDepth)

        /*При нажатии не только на радиобаттон, а и на опцию, включаем радиобаттон*/
        tvTitleZeroDepth.setOnClickListener { if (usedArchive) radioBtnZeroDepth.isChecked = true }
        tvDescriptionZeroDepth.setOnClickListener { if (usedArchive) radioBtnZeroDepth.isChecked = true }

        // The RadioGroup unchecks the previous button when another is checked, which fires this
        // listener with false and greys the old option's texts.
        radioBtnZeroDepth.setOnCheckedChangeListener { _, checked ->
            onChechedOption(checked, tvTitleZeroDepth, tvDescriptionZeroDepth)
            if (checked) onCheckedArcDepthListener?.onChangeArcDepth(device, zeroDepthArchive)
        }

        /*добавляем значения для платной глубины*/
        item.depthArchives?.forEachIndexed { index, archive ->
            val view = View(context)
            // This 1dp line goes into radioGroup while a plain spacer goes into
            // llContainerInfoDepthArc. Each container gets one extra child per archive, so indexes
            // stay aligned: radio buttons and text columns sit at 0, 2, 4 and so on in both.
            val radioGroupParams =
                RadioGroup.LayoutParams(MATCH_PARENT, dpToPx(1), 1.0f).apply {
                    setMargins(0, dpToPx(15), 0, 0)
                }
            view.layoutParams = radioGroupParams
            view.setBackgroundColor(resources.getColor(R.color.radiobutton_disabled))
            radioGroup.addView(view)

            // The button id is offset from the archive id, and the title and description use +2
            // and +3. For archive id 5 the ids are 6, 7 and 8.
            val radioBtnArchive = AppCompatRadioButton(context).apply { id = archive.id + 1 }
            radioGroup.addView(radioBtnArchive)

            val vievDetailsLayout = View(context)
            vievDetailsLayout.layoutParams = radioGroupParams
            llContainerInfoDepthArc.addView(vievDetailsLayout)

            val containerInfoDepth = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            llContainerInfoDepthArc.addView(containerInfoDepth)
            /*последняя опция выравнивается по правому краю, остальные по центру*/
            val gravity = if (index == (item.depthArchives?.size ?: 0) - 1) Gravity.RIGHT else Gravity.CENTER

            val tvTitle = TextView(context).apply {
                id = archive.id + 2
                // A null day count is shown as the plural form for 0.
                val countDay = archive.countDays ?: 0
                text = resources.getQuantityString(R.plurals.days, countDay, countDay)
                setTextSize(COMPLEX_UNIT_DIP, 16f)
                layoutParams = params
                this.gravity = gravity
            }
            params.setMargins(0, dpToPx(6), 0, 0)
            containerInfoDepth.addView(tvTitle)

            val tvDescription = TextView(context).apply {
                id = archive.id + 3
                text = "+" + archive.paySum + " руб"
                setTextSize(COMPLEX_UNIT_DIP, 12f)
                layoutParams = params
                this.gravity = gravity
            }
            params.setMargins(0, dpToPx(3), 0, 0)
            containerInfoDepth.addView(tvDescription)

            /*При нажатии не только на радиобаттон, а и на опцию, включаем радиобаттон*/
            tvTitle.setOnClickListener {
                // While the archive is unused, taps on an option's text are ignored, just as the
                // radio buttons are disabled by setupEnabledArchiveDepth.
                if (!usedArchive) return@setOnClickListener
                radioBtnArchive.isChecked = true
            }
            tvDescription.setOnClickListener {
                if (!usedArchive) return@setOnClickListener
                radioBtnArchive.isChecked = true
            }

            val isSelectedOption = device.archiveSettingId == archive.id
            radioBtnArchive.isChecked = isSelectedOption
            // Only archive options are coloured here. The "off" option's texts are coloured by
            // setupEnabledArchiveDepth at the end of bind.
            onChechedOption(isSelectedOption, tvTitle, tvDescription)

            radioBtnArchive.setOnCheckedChangeListener { _, checked ->
                onChechedOption(checked, tvTitle, tvDescription)
                if (checked) onCheckedArcDepthListener?.onChangeArcDepth(device, archive)
            }
        }

        // Must run after all options are added, since it walks the children just created.
        setupEnabledArchiveDepth()
    }

    /*Обработка смены состояния радиобаттона*/
    fun onChechedOption(isChecked: Boolean, tvTitle: TextView, tvDescription: TextView) {
        // Only the two texts passed in are changed; other options keep their colours until their
        // own buttons fire.
        val selectColor = resources.getColor(if (isChecked) R.color.description_settings_item else R.color.description_settings_item_disabled)
        tvTitle.setTextColor(selectColor)
        tvDescription.setTextColor(selectColor)
    }

    /*Установка доступности и цветов опций в зависимости от usedArchive*/
    fun setupEnabledArchiveDepth() {
        // Before the first successful bind, the containers may not hold options to update.
        if (currentItem == null) return

        val accentColor = resources.getColor(R.color.colorAccent)
        val disabledColor = resources.getColor(R.color.description_settings_item_disabled)
        val enableColor = resources.getColor(R.color.description_settings_item)

        val colorRadioBTN = if (usedArchive) accentColor else disabledColor
        // Checked and unchecked states get the same tint, so only usedArchive decides the button
        // colour.
        val colorRadioBTNState = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(colorRadioBTN, colorRadioBTN)
        )

        for (i in 0 until radioGroup.childCount) {
            val radioBTN = radioGroup.getChildAt(i)
            // Divider views in radioGroup are skipped; only real buttons are enabled and tinted.
            if (radioBTN is AppCompatRadioButton) {
                radioBTN.isEnabled = usedArchive
                radioBTN.supportButtonTintList = colorRadioBTNState
                // This relies on the index alignment set up in bind. The spacer views are not
                // LinearLayouts, so they are skipped.
                val llArc = llContainerInfoDepthArc.getChildAt(i)
                if (llArc is LinearLayout) {
                    for (j in 0 until llArc.childCount) {
                        val textView = llArc.getChildAt(j)
                        if (textView is TextView) {
                            // Text is shown in the normal colour only when the archive is used and
                            // this option is checked; otherwise it is greyed.
                            val colorText = if (usedArchive && radioBTN.isChecked) enableColor else disabledColor
                            textView.setTextColor(colorText)
                        }
                    }
                }
            }
        }
    }
}
