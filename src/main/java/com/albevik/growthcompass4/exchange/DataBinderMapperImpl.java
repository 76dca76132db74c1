/*
 * Maps this module's three data-binding layouts to their binding classes. A layout resource id is
 * first turned into a local code from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string before building the
 * matching binding. Layouts not in the lookup return null, and collectDependencies supplies
 * mappers from other libraries for those. getLayoutId and convertBrIdToString give the reverse
 * lookups, from tag to layout id and from binding id to name.
 */
package com.albevik.growthcompass4.exchange;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.exchange.databinding.ActivityExchangeCanRecordsBindingImpl;
import com.albevik.growthcompass4.exchange.databinding.ActivityTransactionStudentsBindingImpl;
import com.albevik.growthcompass4.exchange.databinding.FragmentExchangeRecordsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYEXCHANGECANRECORDS = 1;

    private static final int LAYOUT_ACTIVITYTRANSACTIONSTUDENTS = 2;

    private static final int LAYOUT_FRAGMENTEXCHANGERECORDS = 3;

    /**
     * Keys are R.layout ids and values are the local codes. Codes start at 1 because
     * SparseIntArray.get returns 0 for a missing key, and the callers read 0 as a layout outside
     * this module.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_can_records, LAYOUT_ACTIVITYEXCHANGECANRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_students, LAYOUT_ACTIVITYTRANSACTIONSTUDENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_records, LAYOUT_FRAGMENTEXCHANGERECORDS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A zero here means the layout belongs elsewhere, so control falls through to return null
        // without touching the view.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A root view without a tag cannot be matched to a layout variant, so this throws
                // rather than returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYEXCHANGECANRECORDS: {
                    // The tag must match exactly. A layout id that is in the lookup but carries
                    // another tag, such as "layout/activity_exchange_can_records_1", throws
                    // IllegalArgumentException naming the tag it received.
                    if ("layout/activity_exchange_can_records_0".equals(tag)) {
                        return new ActivityExchangeCanRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exchange_can_records is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSACTIONSTUDENTS: {
                    if ("layout/activity_transaction_students_0".equals(tag)) {
                        return new ActivityTransactionStudentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transaction_students is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXCHANGERECORDS: {
                    if ("layout/fragment_exchange_records_0".equals(tag)) {
                        return new FragmentExchangeRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exchange_records is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; after that check the method returns null for
            // each layout in this module.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout/fragment_exchange_records_0" yields R.layout.fragment_exchange_records,
        // while any other string, including one with a different suffix, yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id without an entry, so only 0 maps to a name.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each returned mapper covers layouts from another library, and new instances are created
        // on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenlavex.library.DataBinderMapperImpl());
        result.add(new com.albevik.base.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The reverse of INTERNAL_LAYOUT_ID_LOOKUP: tag strings map to R.layout ids for the same
         * three layouts.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_exchange_can_records_0", R.layout.activity_exchange_can_records);
            sKeys.put("layout/activity_transaction_students_0", R.layout.activity_transaction_students);
            sKeys.put("layout/fragment_exchange_records_0", R.layout.fragment_exchange_records);
        }
    }
}
