/*
 * Stand-in for com.taobao.sophix.listener.PatchLoadStatusListener (the hot-patch SDK is not
 * served here): told the outcome of SophixManager's patch loading and queries.
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    /**
     * @param mode               what was done: SophixManager.MODE_LOAD (loading a local patch at
     *                           start) or SophixManager.MODE_QUERY (asking for a new patch)
     * @param code               the outcome, one of the SophixManager.CODE_* values
     * @param info               the outcome in words
     * @param handlePatchVersion version of the patch concerned, 0 when there is none
     */
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
