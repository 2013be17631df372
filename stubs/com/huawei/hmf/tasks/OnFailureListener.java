// Plain stand-in for HMS tasks (com.huawei.hmf.tasks, not served here).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
