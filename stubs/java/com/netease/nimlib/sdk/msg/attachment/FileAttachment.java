// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * A file carried by a message. The backend stand-in keeps no files, so the attachment holds the
 * sender's local path (and a url when one is known); the JSON form carries both.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public String getPath() {
        if (path != null && new File(path).exists()) {
            return path;
        }
        return null;
    }

    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            File f = new File(path);
            size = f.length();
            if (displayName == null) {
                displayName = f.getName();
            }
            int dot = f.getName().lastIndexOf('.');
            if (dot >= 0 && extension == null) {
                extension = f.getName().substring(dot + 1);
            }
        }
    }

    /** where a downloaded copy of the file would be kept */
    public String getPathForSave() {
        return new File(NIMClient.getSdkStorageDirPath(), "file/" + fileKey()).getPath();
    }

    public String getThumbPath() {
        String p = getThumbPathForSave();
        return new File(p).exists() ? p : null;
    }

    /** where the thumbnail of this file is (to be) written */
    public String getThumbPathForSave() {
        File f = new File(NIMClient.getSdkStorageDirPath(), "thumb/" + fileKey());
        f.getParentFile().mkdirs();
        return f.getPath();
    }

    private String fileKey() {
        String key = md5 != null ? md5 : (url != null ? url : String.valueOf(path));
        return Integer.toHexString(key.hashCode()) + (TextUtils.isEmpty(extension) ? "" : "." + extension);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url != null ? url : path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    protected void save(JSONObject o) throws JSONException {
        o.put("path", path);
        o.put("size", size);
        o.put("md5", md5);
        o.put("url", url);
        o.put("name", displayName);
        o.put("ext", extension);
    }

    protected void load(JSONObject o) {
        path = o.optString("path", null);
        size = o.optLong("size");
        md5 = o.optString("md5", null);
        url = o.optString("url", null);
        displayName = o.optString("name", null);
        extension = o.optString("ext", null);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            save(o);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }

    /** reads the JSON written by toJson into this attachment */
    public void fromJson(String json) {
        try {
            load(new JSONObject(json));
        } catch (Exception ignored) {
        }
    }
}
