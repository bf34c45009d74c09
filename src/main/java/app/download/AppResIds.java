/*
 * Gives this package one constant for the updater screen's layout id.
 */
package app.download;

import com.selrevan.base.R;

public final class AppResIds {
    public static final int ACTIVITY_APP_UPDATER = R.layout.activity_app_updater;
}
