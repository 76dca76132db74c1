package com.albevik.growthcompass4.exchange.contract;

import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.List;

/**
 * Views of the points shop: the item grid (and an exchange's outcome) and the balance history.
 */
public interface ExchangeContract {

    interface ExchangeView extends IView {
        /** One page of items; page 1 replaces the list. */
        void onRecordsLoaded(List<ExchangeBean> exchangeBeans);

        /** The server's message after an exchange (success or refusal). */
        void onMessage(String message);
    }

    interface BlanceRecordView extends IView {
        /** One page of balance changes, newest first. */
        void onRecordsLoaded(List<BlanceRecordBean> blanceRecordBeans);
    }
}
