// Stand-in for Epoxy's TypedEpoxyController, written from the app's calls: builds its models from the data last set.
package com.airbnb.epoxy;

public abstract class TypedEpoxyController<T> extends i {

    private T currentData;
    private boolean allowBuild;

    public final void setData(T data) {
        currentData = data;
        allowBuild = true;
        requestModelBuild();
        allowBuild = false;
    }

    public final T getCurrentData() {
        return currentData;
    }

    @Override
    public final void requestModelBuild() {
        if (!allowBuild) {
            throw new IllegalStateException("You cannot call requestModelBuild directly. Call setData instead to trigger a model refresh with new data.");
        }
        super.requestModelBuild();
    }

    @Override
    protected final void buildModels() {
        buildModels(currentData);
    }

    protected abstract void buildModels(T data);
}
