// Alias of the support library's android.support.v7.widget.AppCompatTextView under its obfuscated name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class x extends AppCompatTextView {
    public x(Context context) {
        super(context);
    }

    public x(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public x(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
