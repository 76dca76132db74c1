/*
 * Fills the index-count binding from a laid-out root. mapBindings walks the root and returns eight
 * slots: slot 0 is the root, and slots 1 to 7 are the views in sViewsWithIds, which the second
 * constructor casts into the parent's fields. With no variables or observed fields, the only state
 * is the dirty flag, which invalidateAll sets and executeBindings clears without touching any
 * view.
 */
package com.albevik.growthcompass4.report.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.report.R;

public class ActivityIndexCountBindingImpl extends ActivityIndexCountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the bindings array; dropView lands in slot 1 and
        // becomes dropTabView.
        sViewsWithIds.put(R.id.dropView, 1);
        sViewsWithIds.put(R.id.dateContainer, 2);
        sViewsWithIds.put(R.id.tvStartDate, 3);
        sViewsWithIds.put(R.id.tvEndDate, 4);
        sViewsWithIds.put(R.id.tvTips, 5);
        sViewsWithIds.put(R.id.llHead, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public ActivityIndexCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityIndexCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: dateContainer comes from
        // slot 2, the root ConstraintLayout from slot 0, and tvEndDate from slot 4 ahead of
        // tvStartDate from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.albevik.base.widget.DropTabView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty-flag initializer runs once super(...) returns, before this call, so its
        // all-ones start value is always replaced by 0x1 here and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
