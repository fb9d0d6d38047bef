/*
 * Wraps a SyridexUpdateModel2 passed to the constructor, and getUpdateModel returns that same
 * reference rather than a copy.
 */
package com.syridex.zhaopin.event;

import com.syridex.zhaopin.models.SyridexUpdateModel2;

public class UpdateEvent {

    private SyridexUpdateModel2 updateModel;

    public UpdateEvent(SyridexUpdateModel2 updateModel) {
        this.updateModel = updateModel;
    }

    public SyridexUpdateModel2 getUpdateModel() {
        return updateModel;
    }
}
