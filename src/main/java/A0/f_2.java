package A0;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.content.ContentItem;
import app.content.ContentType;

/**
 * Holder kept under its minified name: the app's preferences store (LiteApp.store, o = its
 * SharedPreferences) and, built by MemorySizeCalculator with kind 9, the display metrics.
 */
public final class f_2 {
    public final Object o;

    /** kind: the merged class id (9 = display metrics); nothing reads it. */
    public f_2(int kind, Object o) {
        this.o = o;
    }

    public SharedPreferences getPrefs() {
        return (SharedPreferences) o;
    }

    /** The items toggleFavorite saved under "favoritos" (keys i, n, g, t, e), in saved order. */
    public List<ContentItem> favorites() {
        List<ContentItem> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getPrefs().getString("favoritos", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject fav = array.getJSONObject(i);
                list.add(new ContentItem(fav.getString("i"), fav.getString("n"), fav.optString("g"),
                        ContentType.valueOf(fav.getString("t")), fav.optString("e"), ""));
            }
        } catch (JSONException e) {
            // unreadable saved text: no favourites
        }
        return list;
    }
}
