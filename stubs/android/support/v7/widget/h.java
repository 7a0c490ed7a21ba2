// Alias of the support library's android.support.v7.widget.AppCompatButton under its obfuscated name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class h extends AppCompatButton {
    public h(Context context) {
        super(context);
    }

    public h(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public h(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
