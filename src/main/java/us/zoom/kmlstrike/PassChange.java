package us.zoom.kmlstrike;

import android.app.Activity;

/**
 * The password-change screen. Nothing in the app says how a password is changed, so it is only
 * the screen that opens, under its label.
 */
public class PassChange extends Activity {
}
