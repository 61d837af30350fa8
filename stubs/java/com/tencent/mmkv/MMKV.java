/*
 * Stand-in for MMKV (com.tencent.mmkv.MMKV, com.tencent:mmkv-static), whose native library loads
 * only on a device: a key-value store on real storage. initialize(Context) sets the root
 * directory <filesDir>/mmkv; the default store keeps one file per key under <root>/mmkv.default,
 * named by the key's UTF-8 bytes in hex and holding a type tag and the value. Every write goes to
 * disk at once (written to a temporary file, then renamed over the old one) and every read goes
 * to disk, so another instance or process sees it. Parcelables are stored as Parcel bytes and
 * read back through the class's CREATOR. A missing key (or one stored with another type) gives
 * null, false or the default given.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class MMKV {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte TYPE_STRING = 'S';
    private static final byte TYPE_BOOL = 'B';
    private static final byte TYPE_PARCELABLE = 'P';

    private static String rootDir;
    private static MMKV defaultInstance;

    private final File dir;

    private MMKV(File dir) {
        this.dir = dir;
    }

    /**
     * Sets the root directory to context.getFilesDir()/mmkv and returns its path.
     */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IllegalStateException("cannot create MMKV root " + root);
        }
        synchronized (MMKV.class) {
            if (!root.getAbsolutePath().equals(rootDir)) {
                defaultInstance = null;
            }
            rootDir = root.getAbsolutePath();
        }
        return rootDir;
    }

    /**
     * The store named "mmkv.default" under the root; throws before initialize, as MMKV does.
     */
    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            File dir = new File(rootDir, "mmkv.default");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("cannot create MMKV store " + dir);
            }
            defaultInstance = new MMKV(dir);
        }
        return defaultInstance;
    }

    /**
     * A null value removes the key.
     */
    public boolean encode(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        return write(key, TYPE_STRING, value.getBytes(UTF8));
    }

    public boolean encode(String key, boolean value) {
        return write(key, TYPE_BOOL, new byte[]{(byte) (value ? 1 : 0)});
    }

    /**
     * Stores the object's Parcel bytes; a null value removes the key.
     */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return remove(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return write(key, TYPE_PARCELABLE, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        byte[] data = read(key, TYPE_STRING);
        return data == null ? null : new String(data, UTF8);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        byte[] data = read(key, TYPE_BOOL);
        if (data == null || data.length != 1) {
            return defaultValue;
        }
        return data[0] != 0;
    }

    /**
     * Rebuilds the object with tClass's public static CREATOR; null when the key is missing.
     */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] data = read(key, TYPE_PARCELABLE);
        if (data == null || tClass == null) {
            return null;
        }
        Parcelable.Creator<?> creator;
        try {
            creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
        } catch (Exception e) {
            throw new IllegalArgumentException("Parcelable protocol requires a public static "
                    + "Parcelable.Creator CREATOR field in class " + tClass.getName(), e);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            return tClass.cast(creator.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    private File fileOf(String key) {
        StringBuilder name = new StringBuilder("k");
        for (byte b : key.getBytes(UTF8)) {
            name.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return new File(dir, name.toString());
    }

    private synchronized boolean remove(String key) {
        File file = fileOf(key);
        return !file.exists() || file.delete();
    }

    private synchronized boolean write(String key, byte type, byte[] value) {
        File file = fileOf(key);
        File tmp = new File(dir, file.getName() + ".tmp");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write(type);
            out.write(value);
            out.getFD().sync();
            out.close();
            out = null;
            return tmp.renameTo(file);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The stored bytes after the type tag, or null when missing or of another type. */
    private synchronized byte[] read(String key, byte type) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            byte[] all = bytes.toByteArray();
            if (all.length == 0 || all[0] != type) {
                return null;
            }
            byte[] value = new byte[all.length - 1];
            System.arraycopy(all, 1, value, 0, value.length);
            return value;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
