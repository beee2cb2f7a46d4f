/*
 * Keeps message lists as JSON strings in the private "push_message_data" preferences file, with
 * one list per key. saveMessages loads the current list for a key, puts the new message at the
 * front and writes the whole list back, so the newest message comes first.
 */
package cn.pelravex.credit.app.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MsgUtils {

    public static void saveMessages(Context context, String sharedPreferencesName, MsgEntity msgEntity) {
        List<MsgEntity> msgEntityList = loadMessages( context, sharedPreferencesName);
        // Index 0 keeps the list newest-first, and each save rewrites the entire list.
        msgEntityList.add(0,msgEntity);
        SharedPreferences sharedPreferences = context.getSharedPreferences("push_message_data", Context.MODE_PRIVATE);
        String result = new Gson().toJson(msgEntityList);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a following loadMessages sees the new entry.
        sharedPreferences.edit().putString(sharedPreferencesName, result).apply();

    }

    public static List<MsgEntity> loadMessages(Context context, String sharedPreferencesName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("push_message_data", Context.MODE_PRIVATE);
        String map = sharedPreferences.getString(sharedPreferencesName, "");

        Gson gson = new Gson();
        List<MsgEntity> list = null;
        try {
            list = gson.fromJson(map, new TypeToken<List<MsgEntity>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // unreadable stored data is treated as an empty list
        }
        // Gson returns null for the empty default string, so a key that was never saved also
        // yields an empty list.
        if (list == null) {
            list = new ArrayList<MsgEntity>();
        }
        return list;
    }
}
