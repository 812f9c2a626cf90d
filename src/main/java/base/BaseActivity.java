package base;

import android.app.Activity;

/**
 * The screens' base class.
 */
public class BaseActivity extends Activity {
}
