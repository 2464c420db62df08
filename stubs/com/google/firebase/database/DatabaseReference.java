// Stand-in for the Firebase Realtime Database SDK: a path in FirebaseDatabase's tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the object's public fields at this path; null removes the node. */
    public void setValue(Object value) {
        String[] names = names();
        JsonObject node = database.tree;
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement next = node.get(names[i]);
            if (next == null || !next.isJsonObject()) {
                if (value == null) return;
                next = new JsonObject();
                node.add(names[i], next);
            }
            node = next.getAsJsonObject();
        }
        if (value == null) node.remove(names[names.length - 1]);
        else node.add(names[names.length - 1], new Gson().toJsonTree(value));
    }

    /** Hands the listener, on the main thread, a snapshot of what is stored here now. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node = database.tree;
        for (String name : names()) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** The path's names under the tree's one top node, so that the root is a node too. */
    private String[] names() {
        return ("root/" + path).replaceAll("/+", "/").replaceAll("/$", "").split("/");
    }
}
