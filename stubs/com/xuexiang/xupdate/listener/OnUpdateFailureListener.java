package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/** Stands in for XUpdate's OnUpdateFailureListener: told when a check ends without an update. */
public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
