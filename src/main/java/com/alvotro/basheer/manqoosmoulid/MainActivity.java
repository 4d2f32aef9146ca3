/*
 * Empty activity with no behavior of its own; the splash screen starts it.
 */
package com.alvotro.basheer.manqoosmoulid;

import android.app.Activity;

public class MainActivity extends Activity {
}
