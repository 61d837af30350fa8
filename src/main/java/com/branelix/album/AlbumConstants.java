/*
 * String keys shared by the album code, such as the picker's result extra.
 */
package com.branelix.album;

public interface AlbumConstants {
    String KEY_RESULT = "result";
    String KEY_FOLDER = "folder";
    String KEY_COUNT = "count";
    String KEY_ITEM = "item";
}
