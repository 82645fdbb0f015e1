/*
 * Implements three callback interfaces in one class, with kind choosing what apply does. With kind
 * 1, apply takes an SQLiteDatabase and returns the distinct transport contexts that have at least
 * one event. With any other kind it takes a Cursor and returns whether that cursor has rows.
 * onSuccess logs the installation ID it receives.
 */
package app.teltetor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.builders.ContextBuilder;
import app.contexts.TransportContexts;
import app.eventstore.DbFunction;
import app.priority.PriorityMapping;
import app.result.ResultCallback;
import app.util.DimenReader;
import kotlin.ResultKt;

import com.google.android.gms.tasks.OnSuccessListener;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import java.util.ArrayList;

public final class MultiHandler implements ResultCallback, DbFunction, OnSuccessListener {
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 1: {
                // The join keeps only contexts referenced by some event, and distinct drops the
                // repeats from contexts that have several events.
                Cursor cursor = ((SQLiteDatabase) value).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList list = new ArrayList();
                    while (cursor.moveToNext()) {
                        ContextBuilder builder = TransportContexts.builder();
                        builder.setBackendName(cursor.getString(1));
                        // The stored integer priority is mapped back through
                        // PriorityMapping.fromValue.
                        builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text, and a null column gives null extras
                        // instead of a decode.
                        builder.extras = extras == null ? null : Base64.decode(extras, 0);
                        list.add(builder.build());
                    }
                    return list;
                } finally {
                    // The finally closes the cursor whether the loop finishes or a builder call
                    // throws.
                    cursor.close();
                }
            }
            default:
                Cursor eventCursor = (Cursor) value;
                // Returns a boxed Boolean that is true for one or more rows.
                return eventCursor.getCount() > 0;
        }
    }

    @Override
    public void onResult(Object value) {
        Boolean hasEvents = (Boolean) value;
        hasEvents.booleanValue();
        int code = MainActivity.defaultCode;
    }

    @Override
    public void onSuccess(Object value) {
        DimenReader.logInfo("Starting InAppMessaging runtime with Installation ID " + (String) value);
    }
}
