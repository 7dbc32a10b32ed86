// Stand-in for DBFlow 3's BaseModel (the library is not served here): a model stores itself through
// the ModelAdapter its database registered for its class.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Only save() here; the library adds delete, insert, update and async().
 */
public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /** Inserts the row, or updates it when one with the same primary key exists. */
    public void save() {
        getModelAdapter().save(this);
    }
}
