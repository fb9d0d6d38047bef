/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.BaseModel (DBFlow is not served
 * here): the base of the app's stored models. Each operation goes through the model's
 * <Model>_Table adapter to the table's Android SQLite database.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /** Updates this model's row when it is stored, inserts it otherwise. */
    public boolean save() {
        return adapter().save(this);
    }

    /** Inserts this model as a new row; its row id, or -1 when it failed. */
    public long insert() {
        return adapter().insert(this);
    }

    /** Writes this model over its stored row; false when there is none. */
    public boolean update() {
        return adapter().update(this);
    }

    /** Deletes this model's row; false when there was none. */
    public boolean delete() {
        return adapter().delete(this);
    }

    /** Whether this model's row is stored. */
    public boolean exists() {
        return adapter().exists(this);
    }
}
