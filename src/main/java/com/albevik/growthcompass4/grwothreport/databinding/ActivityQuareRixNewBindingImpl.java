/*
 * Resolves the report screen's thirty views from the inflated root and keeps the pending-rebind
 * state. The first constructor asks mapBindings for a thirty-slot array, using the id table for
 * slots 2 to 29. The second constructor casts every slot into the superclass fields, clears the
 * plain tags of the two views that have no id entry, attaches the binding to the root and marks
 * everything dirty. There are no variables or observable fields, so executeBindings only resets
 * mDirtyFlags.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.grwothreport.R;

public class ActivityQuareRixNewBindingImpl extends ActivityQuareRixNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes start at 2 because slot 0 is the root, rootFrame, and slot 1, frameTop, has no
        // id entry here. The count 30 passed to mapBindings is one more than the highest index,
        // 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvStudentBg, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.ivHeadCover, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvClass, 11);
        sViewsWithIds.put(R.id.tvTerm, 12);
        sViewsWithIds.put(R.id.ivGrwothTendency, 13);
        sViewsWithIds.put(R.id.tvGrwothTendency, 14);
        sViewsWithIds.put(R.id.groupTendency, 15);
        sViewsWithIds.put(R.id.llTree, 16);
        sViewsWithIds.put(R.id.ivTree, 17);
        sViewsWithIds.put(R.id.ivTreeLevel, 18);
        sViewsWithIds.put(R.id.tvTreeLevel, 19);
        sViewsWithIds.put(R.id.rvFeature, 20);
        sViewsWithIds.put(R.id.bgTran, 21);
        sViewsWithIds.put(R.id.flSystem, 22);
        sViewsWithIds.put(R.id.systemTab, 23);
        sViewsWithIds.put(R.id.systemTabCover, 24);
        sViewsWithIds.put(R.id.v1, 25);
        sViewsWithIds.put(R.id.line, 26);
        sViewsWithIds.put(R.id.llContainer, 27);
        sViewsWithIds.put(R.id.llEmptyView, 28);
        sViewsWithIds.put(R.id.tvMessage, 29);
    }

    public ActivityQuareRixNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ActivityQuareRixNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot for the next superclass parameter, so the slot order here follows
        // the parameter list, not the table. For example, bgTran comes first and is read from slot
        // 21.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[25]
            );
        // frameTop in slot 1 has no id in the table, so mapBindings can only have found it through
        // its plain tag. That tag and the root's are cleared here.
        this.frameTop.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, 0x1L, under the lock and then requests a rebind.
     * hasPendingBindings reports true from that point until executeBindings clears the bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count passed up is 0, so no observable fields are tracked and a field change
     * never triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag to 0. None of the views get values from data here, so nothing
     * else needs updating.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
