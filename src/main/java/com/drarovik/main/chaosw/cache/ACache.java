package com.drarovik.main.chaosw.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Key/value cache in a directory: each value is one serialized file named after its key.
 */
public class ACache {
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
    }

    public static ACache get(File dir) {
        return new ACache(dir);
    }

    private File file(String key) {
        // Files are named by the key's hashCode, so two keys with the same hash share one file and
        // overwrite each other. A null key throws.
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    /**
     * Write errors, including a value that cannot be serialized, are thrown.
     */
    public void put(String key, Serializable value) throws IOException {
        // The value is serialized in memory first, so a value that cannot be serialized fails
        // before the file is opened and leaves the old file untouched.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        // The result of mkdirs is not checked; a directory that cannot be made shows up as the
        // FileOutputStream failing.
        mDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            bytes.writeTo(out);
        }
    }

    /**
     * null when nothing is stored under the key or the file cannot be read.
     */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
