/*
 * Resolves the views of a report screen with a refreshable list from the inflated root and tracks
 * whether a rebind is pending. mapBindings fills a twenty-three-slot array: rootFrame at 0,
 * frameTop at 1 through its tag, and the table's ids at 2 to 22. The second constructor casts each
 * slot into the superclass, clears the two tags used for lookup, attaches the binding to the root
 * and marks everything dirty. Nothing is bound from data, so executeBindings only clears
 * mDirtyFlags.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.grwothreport.R;

public class ActivityReportTagVmactivityBindingImpl extends ActivityReportTagVmactivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each index is the slot that one of the constructor's casts reads, so changing an index
        // here means changing the matching cast too. Slot 22, for example, is read as the
        // RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvStudentBg, 6);
        sViewsWithIds.put(R.id.ivHead, 7);
        sViewsWithIds.put(R.id.ivHeadCover, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvClass, 10);
        sViewsWithIds.put(R.id.llTree, 11);
        sViewsWithIds.put(R.id.ivTree, 12);
        sViewsWithIds.put(R.id.ivTreeLevel, 13);
        sViewsWithIds.put(R.id.tvTreeLevel, 14);
        sViewsWithIds.put(R.id.bgTran, 15);
        sViewsWithIds.put(R.id.flSystem, 16);
        sViewsWithIds.put(R.id.systemTab, 17);
        sViewsWithIds.put(R.id.systemTabCover, 18);
        sViewsWithIds.put(R.id.v1, 19);
        sViewsWithIds.put(R.id.line, 20);
        // Slot 21 is cast to the SwipeRefreshLayout from com.zenlavex.lib, so the layout must use
        // that class at this id.
        sViewsWithIds.put(R.id.refreshLayout, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
    }

    public ActivityReportTagVmactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is one above the highest table index, 22, which leaves room for the root
        // and frameTop in slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityReportTagVmactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go to the superclass constructor by position, so their order must follow that
        // constructor's parameter list. The refresh layout from slot 21, for example, comes right
        // after the RecyclerView from slot 22.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.zenlavex.lib.widget.refresh.SwipeRefreshLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[19]
            );
        // Clears the plain tags of frameTop and the root once mapping is done; setRootTag then
        // attaches this binding to the root view.
        this.frameTop.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to 0x1L under the lock and then requests a rebind, so hasPendingBindings
     * stays true until executeBindings runs.
     */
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

    /**
     * Reports success for every id while ignoring the value, because this layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so no change ever asks for a rebind.
     */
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
