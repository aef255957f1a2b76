package app.catalog;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.Gravity;

import com.soltedex.lite.R;

import com.soltedex.lite.ui.MainActivity;

public abstract class ViewHelpers {

    /**
     * Returns the int permission state, not a boolean: PERMISSION_GRANTED is 0 and
     * PERMISSION_DENIED is -1.
     */
    public static int hasMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int getPrimaryColor(MainActivity activity) {
        return activity.getColor(R.color.text_primary);
    }

    /**
     * Covers characters 0 to textLength - 1, so textLength must not exceed source.length().
     */
    public static StaticLayout.Builder createStaticLayoutBuilder(CharSequence source, int textLength, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(source, 0, textLength, paint, width);
    }

    public static void setLayerGravityCenter(LayerDrawable layerDrawable) {
        // Acts on the layer at index 1, the second one; gravity 17 is Gravity.CENTER.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static void setLayerSize(LayerDrawable drawable, int width, int height) {
        // Sizes the layer at index 1, the same layer whose gravity setLayerGravityCenter sets.
        drawable.setLayerSize(1, width, height);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void setLayoutAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDir) {
        builder.setTextDirection(textDir);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static int getSecondaryColor(MainActivity activity) {
        return activity.getColor(R.color.text_secondary);
    }
}
