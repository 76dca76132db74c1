/*
 * Registers six activity routes for the exchange group. Three targets live in exchange.ui and
 * three in exchange.ui.transaction, yet every key sits directly under /exchange/ whatever the
 * package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.exchange.ui.ExchangeActivity;
import com.albevik.growthcompass4.exchange.ui.ExchangeCenterActivity;
import com.albevik.growthcompass4.exchange.ui.ExchangeRecordActivity;
import com.albevik.growthcompass4.exchange.ui.transaction.ExchangeRevokeActivity;
import com.albevik.growthcompass4.exchange.ui.transaction.ExchangeStudentTransactionRecordsActivity;
import com.albevik.growthcompass4.exchange.ui.transaction.TransactionStudentsActivity;

import java.util.Map;

/**
 * Route table for the "exchange" group.
 */
public class ARouter$$Group$$exchange implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/exchange/ExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/exchange/exchangeactivity", "exchange", null, -1, -2147483648));
    atlas.put("/exchange/ExchangeCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCenterActivity.class, "/exchange/exchangecenteractivity", "exchange", null, -1, -2147483648));
    atlas.put("/exchange/ExchangeRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeRecordActivity.class, "/exchange/exchangerecordactivity", "exchange", null, -1, -2147483648));
    // ExchangeRevokeActivity comes from the transaction package, but its key follows the same
    // /exchange/ plus class-name form as the entries above.
    atlas.put("/exchange/ExchangeRevokeActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeRevokeActivity.class, "/exchange/exchangerevokeactivity", "exchange", null, -1, -2147483648));
    atlas.put("/exchange/ExchangeStudentTransactionRecordsActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeStudentTransactionRecordsActivity.class, "/exchange/exchangestudenttransactionrecordsactivity", "exchange", null, -1, -2147483648));
    // The meta path is the key in lowercase: '/exchange/TransactionStudentsActivity' becomes
    // '/exchange/transactionstudentsactivity'. Keeping that pairing means editing both strings
    // whenever a key changes.
    atlas.put("/exchange/TransactionStudentsActivity", RouteMeta.build(RouteType.ACTIVITY, TransactionStudentsActivity.class, "/exchange/transactionstudentsactivity", "exchange", null, -1, -2147483648));
  }
}
