// Stand-in for XUI's DialogAction (com.xuexiang.xui, not served here): which dialog button.
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
