/*
 * A row widget that shows a date text between two labels; tapping the date area hides the soft
 * keyboard and opens a date picker. The picker is created on the first tap and reused after that.
 * While it is open, the status bar is tinted translucent in the theme's primary color, and it goes
 * back to a solid tint when the picker is dismissed. A pick refused by the compareTime check shows
 * a toast; any other pick is formatted with dateFormat, sent to the TimeSelectListener and written
 * into the time text.
 */
package com.albevik.growthcompass4.evaluate.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ThemeManager;

import com.zenlavex.lib.utils.BarUtils;
import com.zenlavex.lib.utils.KeyboardUtils;
import com.zenlavex.lib.utils.TimeUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.growthcompass4.evaluate.R;

import picker.PickerBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pickerview.TimePicker;

/**
 * 描述：给与外部的列表样式的时间选择控件
 */
public class TimeView extends FrameLayout implements View.OnClickListener {

    public TextView leftText;
    public TextView rightText;
    public FrameLayout timeContainer;
    public TextView timeText;
    public TimePicker picker;
    public TimeSelectListener listener;
    /**
     * The default pattern yields year-month-day text. setTimeFormat swaps it for later picks only,
     * and text set through setDefault is never parsed against it.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public TimeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_time_select, this);
        leftText = findViewById(R.id.tv1);
        rightText = findViewById(R.id.tv2);
        timeContainer = findViewById(R.id.timeView);
        timeText = findViewById(R.id.tvTime);
        bindClicks();
    }

    public final void bindClicks() {
        // Both the container and the inner text take clicks, so a tap on either one opens the
        // picker.
        timeContainer.setOnClickListener(this);
        timeText.setOnClickListener(this);
    }

    public final void tintStatusBar() {
        if (getContext() instanceof Activity) {
            BarUtils.setColorBar((Activity) getContext(), ThemeManager.getInstance().getPrimaryColor(), false);
        }
    }

    public final void tintStatusBarTranslucent() {
        if (getContext() instanceof Activity) {
            BarUtils.setColorBar((Activity) getContext(), ThemeManager.getInstance().getPrimaryColor(), 95, false);
        }
    }

    public final void showPicker() {
        // Built once: of the six column flags only the first three are on, and the dismiss
        // listener registered here restores the status bar after every close.
        if (picker == null) {
            picker = new PickerBuilder(getContext(), (date, v) -> applyPickedTime(date, v))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            picker.setOnDismissListener(o -> onPickerDismissed(o));
        }
        picker.show();
        // Tints after show so the translucent color applies while the picker is open; only
        // Activity contexts get tinted.
        tintStatusBarTranslucent();
    }

    public void setLabelsVisible(boolean visible) {
        if (visible) {
            leftText.setVisibility(VISIBLE);
            rightText.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the labels' space, so the date text does not shift
            // when they are hidden.
            leftText.setVisibility(INVISIBLE);
            rightText.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideSoftInput(this);//隐藏键盘，关闭软键盘
        showPicker();
    }

    public void setDefault(String time) {
        timeText.setText(time);
    }

    public void setOnTimeSelectListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    public void setTimeFormat(SimpleDateFormat simpleDateFormat) {
        this.dateFormat = simpleDateFormat;
    }

    private void applyPickedTime(Date date, View view) {
        // When compareTime(now, date) is negative, the selection is refused and neither the
        // listener nor the displayed text changes.
        if (TimeUtils.compareTime(new Date(), date) < 0) {
            ToastUtils.showShort("评价时间不能超过当前时间!");
        } else {
            String time = TimeUtils.date2String(date, dateFormat);//（注：按SimpleDateFormat规范，大写的"HH"是24小时制，小写的"hh"是12小时制）
            if (listener != null) {
                // The listener receives the already formatted string, so a custom format set
                // through setTimeFormat reaches callers as well.
                listener.onTimeSelected(time);
            }
            timeText.setText(time);
        }
    }

    private void onPickerDismissed(Object o) {
        tintStatusBar();
    }

    /**
     * 时间选择的回调
     */
    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }
}
