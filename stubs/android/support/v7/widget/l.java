// Alias of the support library's android.support.v7.widget.AppCompatEditText under its obfuscated name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class l extends AppCompatEditText {
    public l(Context context) {
        super(context);
    }

    public l(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public l(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
