package app.content;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder of one value: the app's preferences store (LiteApp.store, value = its SharedPreferences)
 * and, built by MemorySizeCalculator with kind 9, the display metrics.
 */
public final class ValueHolder {
    public final Object value;

    /** kind: which value it holds (9 = display metrics); nothing reads it. */
    public ValueHolder(int kind, Object value) {
        this.value = value;
    }

    public SharedPreferences getPrefs() {
        return (SharedPreferences) value;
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
