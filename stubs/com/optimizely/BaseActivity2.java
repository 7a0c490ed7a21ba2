// Stand-in for the Optimizely editor's base activity, which the in-tree EditInfoActivity extends.
package com.optimizely;

import android.app.Activity;

public class BaseActivity2 extends Activity {
}
