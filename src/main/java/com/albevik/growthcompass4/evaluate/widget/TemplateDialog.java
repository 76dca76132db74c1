/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists TemplateInfo entries
 * and reports the tapped entry to a TemplateSelectListener. The one-argument constructor runs
 * onCreate right away, so the layout, RecyclerView and adapter exist as soon as the dialog is
 * built. onCreate sizes the window, then wires views, adapter and click handlers in that order,
 * since each step reads fields the step before it set. Callers chain setTemplates and
 * setTemplateListener, and a tap on a row or on the cancel view closes the dialog.
 */
package com.albevik.growthcompass4.evaluate.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ThemeManager;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.evaluate.TemplateInfo;
import com.albevik.growthcompass4.evaluate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自定义弹框
 */
public class TemplateDialog extends AlertDialog {

    public RecyclerView recyclerView;
    public TemplateSelectListener templateListener;
    /**
     * Starts as an empty list, so the adapter built in onCreate has a list even when no templates
     * were set before construction finished.
     */
    public List<TemplateInfo> templates = new ArrayList<>();
    public TemplateAdapter adapter;
    public View cancelView;

    public TemplateDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
        // Running onCreate here rather than waiting for show() means a setTemplates call made
        // right after construction finds a non-null adapter and pushes the list into it.
        onCreate(null);
    }

    public TemplateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate_bottom);
        /* ------- 获取conten区域 ---------*/
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        /* ------- 设置弹出位置等 ---------*/
        if (attributes != null) {
            // WRAP_CONTENT height with BOTTOM gravity makes the dialog sit at the screen bottom
            // and take only the height its content needs, while MATCH_PARENT width spans the
            // screen.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(attributes);
        }

        // Order matters: setupAdapter needs recyclerView from initViews, and bindListeners needs
        // both the adapter and cancelView.
        initViews();
        setupAdapter();
        bindListeners();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.dialogRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cancelView = findViewById(R.id.cancle);
    }

    public final void setupAdapter() {
        //创建适配器
        adapter = new TemplateAdapter(templates);
        //设置适配器
        recyclerView.setAdapter(adapter);
    }

    public final void bindListeners() {
        cancelView.setOnClickListener(this::onCancelClick);

        // 条目监听
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Looks up the entry by adapter position and notifies the listener only if one is set, then
     * dismisses in either case.
     */
    private void onItemClick(View view, int i) {
        TemplateInfo info = adapter.getItem(i);
        if (templateListener != null) {
            templateListener.onTemplateSelected(info);
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }


    /**
     * Replaces the field and, once the adapter exists, hands the new list to its notify so the
     * visible rows update. Before onCreate only the field changes, and setupAdapter later picks it
     * up. Returns this for chaining.
     */
    public TemplateDialog setTemplates(List<TemplateInfo> templates) {
        this.templates = templates;
        if (adapter != null) {
            adapter.notify(templates);
        }
        return this;
    }

    public TemplateDialog setTemplateListener(TemplateSelectListener templateListener) {
        this.templateListener = templateListener;
        return this;
    }

    /**
     * 适配器
     */
    public class TemplateAdapter extends BaseRecyclerViewAdapter<TemplateInfo, BaseViewHolder> {


        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_layout_dialog_template;
        }

        @Override
        public void bindView(BaseViewHolder viewHolder, TemplateInfo templateInfo, int position) {
            // Example: position 0 with describe "Math" gives "模板1:Math". indexOf finds the colon
            // at index 3, so characters 0 through 3, the numbered prefix with its colon, get the
            // primary color and the description keeps the default color. The prefix holds no other
            // colon, so a colon inside the description does not move the span.
            String describe = "模板" + (position + 1) + ":" + templateInfo.getDescribe();
            SpannableStringBuilder spannableStringBuilder =
                    new SpannableStringBuilder(describe);
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(ThemeManager.getInstance().getPrimaryColor()),
                    0, describe.indexOf(":") + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            TextView templateText = (TextView) viewHolder.getView(R.id.templateText);
            templateText.setText(spannableStringBuilder);
        }

        public TemplateAdapter(List<TemplateInfo> data) {
            super(data);
        }
    }

    /**
     * 选择的接口
     */
    public interface TemplateSelectListener {
        void onTemplateSelected(TemplateInfo info);
    }
}
