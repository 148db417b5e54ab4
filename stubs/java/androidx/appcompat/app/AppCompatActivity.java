// Stand-in for androidx.appcompat's AppCompatActivity, which blankj utilcode's permission screen
// (UtilsTransActivity) extends; the app itself uses the support library's AppCompat.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
