// Stand-in for the Tencent short-video SDK (LiteAV UGC): the served AAR needs native arm libraries
// that do not load on this host. Camera and renderer are left out (preview does nothing); recording
// and editing produce real small files where the app expects its output, so publishing can upload them.
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The recorded parts (one file per record-pause stretch) and their total length. */
public class TXUGCPartsManager {
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();

    synchronized void addPart(String path, int durationMs) {
        paths.add(path);
        durations.add(durationMs);
    }

    /** total length of the parts in ms */
    public synchronized int getDuration() {
        int d = 0;
        for (int x : durations) {
            d += x;
        }
        return d;
    }

    public synchronized List<String> getPartsPathList() {
        return new ArrayList<>(paths);
    }

    public synchronized void deleteLastPart() {
        if (!paths.isEmpty()) {
            new File(paths.remove(paths.size() - 1)).delete();
            durations.remove(durations.size() - 1);
        }
    }

    public synchronized void deleteAllParts() {
        for (String p : paths) {
            new File(p).delete();
        }
        paths.clear();
        durations.clear();
    }
}
