/*
 * Checks for an update with one GET request through the given http service and, when a newer
 * version is found, asks the user in a system AlertDialog. Choosing update only opens the download
 * URL in another app through ACTION_VIEW. The stub never downloads or installs the package, unlike
 * XUpdate, which does both in-app.
 */
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for XUpdate's entry point: newBuild(context)...update() asks the update URL through the
 * http service, parses the reply, and either reports a failure (2004 when there is no newer version)
 * or shows a prompt whose "update" button opens the download URL.
 */
public final class XUpdate {
    private XUpdate() {}

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final Map<String, Object> params = new HashMap<>();
        private String url;
        private IUpdateHttpService httpService;
        private IUpdateParser parser;
        private OnUpdateFailureListener failureListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) { this.url = url; return this; }

        public Builder param(String key, Object value) { params.put(key, value); return this; }

        public Builder updateHttpService(IUpdateHttpService service) { this.httpService = service; return this; }

        public Builder updateParser(IUpdateParser parser) { this.parser = parser; return this; }

        public Builder setOnUpdateFailureListener(OnUpdateFailureListener listener) { this.failureListener = listener; return this; }

        public void update() {
            httpService.asyncGet(url, params, new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    UpdateEntity entity;
                    try {
                        entity = parser.parseJson(result);
                    } catch (Exception e) {
                        entity = null;
                    }
                    if (entity == null) {
                        fail(new UpdateError(UpdateError.CHECK_PARSE, "更新信息解析失败"));
                    } else if (!entity.hasUpdate) {
                        fail(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已经是最新版"));
                    } else {
                        prompt(entity);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, "检查更新失败：" + throwable.getMessage()));
                }
            });
        }

        private void fail(UpdateError error) {
            if (failureListener != null) failureListener.onFailure(error);
        }

        private void prompt(UpdateEntity entity) {
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 V" + entity.versionName)
                    .setMessage(entity.updateContent)
                    .setPositiveButton("立即更新", (dialog, which) -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.downloadUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        }
    }
}
