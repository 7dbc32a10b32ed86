// Stand-in for DBFlow 3's AsyncModel (the library is not served here): saves a model on the
// background queue and tells the listener on the main thread.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class AsyncModel<TModel extends BaseModel> {

    public interface OnModelChangedListener<T> {
        void onModelChanged(T model);
    }

    private final TModel model;
    private OnModelChangedListener<TModel> listener;

    public AsyncModel(TModel model) {
        this.model = model;
    }

    public AsyncModel<TModel> withListener(OnModelChangedListener<TModel> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only save() here; the library's AsyncModel also inserts, updates, deletes and loads.
     */
    public void save() {
        FlowManager.runAsync(() -> {
            model.save();
            if (listener != null) {
                FlowManager.postToMain(() -> listener.onModelChanged(model));
            }
        });
    }
}
