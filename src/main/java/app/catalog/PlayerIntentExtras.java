/*
 * Supplies one extra from the PlayerActivity's current intent on each call to invoke: variant 0
 * returns the "urls" string list, and any other variant returns the "titulo" string. A missing
 * extra gives a new empty ArrayList or an empty string, so invoke never returns null.
 */
package app.catalog;

import com.soltedex.lite.ui.PlayerActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerIntentExtras extends Lambda<Object> implements Function0<Object> {
    // 0: stream URLs, otherwise: title
    public final int variant;
    public final PlayerActivity activity;

    public PlayerIntentExtras(PlayerActivity playerActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ArrayList<String> urls = this.activity.getIntent().getStringArrayListExtra("urls");
                return urls == null ? new ArrayList<>() : urls;
            default:
                String title = this.activity.getIntent().getStringExtra("titulo");
                return title == null ? "" : title;
        }
    }
}
