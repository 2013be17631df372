// Plain stand-in for ActivityRouter (com.github.mzule.activityrouter, not served here): a fixed table
// of the app's "mthome://NAME?..." addresses to its screens; query parameters go over as string extras.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.drarenex.mt_home.mvp.view.*;

import java.util.HashMap;
import java.util.Map;

public class Routers {
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    static {
        // Each list screen reads "orderId" and then opens that record's check/info screen itself.
        ROUTES.put("applyPurchase", ApplyPurchaseListActivity.class);
        ROUTES.put("cubingContact", CubingContactListActivity.class);
        ROUTES.put("engineeringDesignChangeReview", EngineeringDesignChangeReviewListActivity.class);
        ROUTES.put("initialObject", InitialObjectListActivity.class);
        ROUTES.put("instruction", InstructionListActivity.class);
        ROUTES.put("instructionFinish", InstructionFinishListActivity.class);
        ROUTES.put("materSubstitution", MaterSubstitutionListActivity.class);
        ROUTES.put("notice", NoticeActivity.class);
        ROUTES.put("procurementContract", ProcurementContractListActivity.class);
        ROUTES.put("produceContact", ProduceContactListActivity.class);
        ROUTES.put("productETOrder", ProductETOrderListActivity.class);
        ROUTES.put("repair", RepairReportListActivity.class);
        ROUTES.put("reportChanges", ReportChangesListActivity.class);
        ROUTES.put("specialPurchaseOrder", SpecialPurchaseOrderListActivity.class);
        ROUTES.put("webview", WebViewActivity.class);
        ROUTES.put("workcontanct", WorkContactListActivity.class);
    }

    /** Opens the screen named by the address' host; returns false (and does nothing) for an unknown name. */
    public static boolean open(Context context, Uri uri) {
        Class<?> target = uri == null ? null : ROUTES.get(uri.getHost());
        if (target == null) {
            return false;
        }
        Intent intent = new Intent(context, target);
        for (String key : uri.getQueryParameterNames()) {
            intent.putExtra(key, uri.getQueryParameter(key));
        }
        context.startActivity(intent);
        return true;
    }
}
