package com.syridex.zhaopin.event;

public class UpdateEvent {

    private com.syridex.zhaopin.models.SyridexUpdateModel2 updateModel;

    public UpdateEvent(com.syridex.zhaopin.models.SyridexUpdateModel2 updateModel) {
        this.updateModel = updateModel;
    }

    public com.syridex.zhaopin.models.SyridexUpdateModel2 getUpdateModel() {
        return updateModel;
    }
}
