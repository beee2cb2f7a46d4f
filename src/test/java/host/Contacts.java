/*
 * Serves the device's contacts as a ContentProvider whose rows come from a static list. set
 * replaces the list and registers the provider under the contacts authority. query ignores the
 * uri, projection, selection and sort order, and returns every pair with ids counted from 1.
 * Insert, delete and update change nothing.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's contacts, as the host gives them: a ContactsContract provider (authority
 * "com.android.contacts") whose phone rows are the name and number pairs set here.
 */
public class Contacts extends ContentProvider {
    /**
     * Static, so the provider instance that setupContentProvider creates reads the pairs set()
     * stored.
     */
    private static final List<String[]> phones = new ArrayList<>();

    /** Gives the device these contacts, each "name:number", in place of the earlier ones. */
    public static void set(String... entries) {
        phones.clear();
        for (String entry : entries) {
            // An entry without a colon gives -1 here, and the substring call then throws; name and
            // number are trimmed, so " Ann : 123 " becomes "Ann" and "123".
            int colon = entry.indexOf(':');
            phones.add(new String[]{entry.substring(0, colon).trim(), entry.substring(colon + 1).trim()});
        }
        // A new provider is registered on each set, after the list is already filled.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The columns are always id, display name and number, whatever projection the caller asks
        // for.
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (int i = 0; i < phones.size(); i++) {
            // Ids start at 1, so three contacts get ids 1, 2 and 3 in the order they were set.
            cursor.addRow(new Object[]{i + 1, phones.get(i)[0], phones.get(i)[1]});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
