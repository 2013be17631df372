// Stand-in for XUI's IMessageLoader (com.xuexiang.xui, not served here): a loading indicator with
// a message.
package com.xuexiang.xui.widget.progress.loading;

public interface IMessageLoader {
    void show();

    void dismiss();

    void updateMessage(String message);
}
