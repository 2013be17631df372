// Stand-in for XUI's MaterialEditText (com.xuexiang.xui, not served here): an EditText whose
// validate() requires some text.
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditText extends EditText {
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when the field holds text. */
    public boolean validate() {
        // Blank text fails here and no error is shown, even with no validators. XUI's
        // MaterialEditText checks only the validators added to it and passes when there are none.
        return getText().toString().trim().length() > 0;
    }
}
