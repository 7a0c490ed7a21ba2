// Stand-in for Epoxy's EpoxyModel under its obfuscated name n, written from the app's calls.
package com.airbnb.epoxy;

/**
 * F = bind, h = id(long), s = id(key), b(controller) = addTo, c = addWithDebugValidation, hZ = onMutation,
 * b(String, int) = validateStateHasNotChangedSinceAdded, ia = shouldSaveViewState.
 */
public abstract class n<T> {

    private static long nextGeneratedId = -100;

    public long id;
    private boolean explicitId;
    private i addedTo;
    private int hashCodeWhenAdded;

    protected n() {
        id = nextGeneratedId--;
    }

    /** The layout inflated for this row. */
    protected abstract int getDefaultLayout();

    public int getLayout() {
        return getDefaultLayout();
    }

    /** Puts this model's data into its view. */
    public void F(T view) {
    }

    /** Called when the view is recycled. */
    public void unbind(T view) {
    }

    public n<T> h(long id) {
        if (addedTo != null && id != this.id) {
            throw new IllegalStateException("Cannot change a model's id after it has been added to the adapter.");
        }
        this.explicitId = true;
        this.id = id;
        return this;
    }

    public n<T> s(CharSequence key) {
        return h(hash64(key));
    }

    boolean hasExplicitId() {
        return explicitId;
    }

    /** Adds this model to the controller that is building its models. */
    public void b(i controller) {
        controller.addInternal(this);
    }

    /** Remembers the state at the time of adding, so later changes can be caught. */
    protected final void c(i controller) {
        if (controller == null) {
            throw new NullPointerException("Controller cannot be null");
        }
        if (controller.countOf(this) > 1) {
            throw new IllegalStateException("This model was already added to the controller: " + this);
        }
        if (addedTo == null) {
            addedTo = controller;
            hashCodeWhenAdded = hashCode();
        }
    }

    /** A model's attributes may not change once it is added. */
    protected final void hZ() {
        if (addedTo != null) {
            throw new IllegalStateException("Epoxy attribute fields on a model cannot be changed once the model is added to a controller: " + this);
        }
    }

    protected final void b(String descriptionOfChange, int modelPosition) {
        if (addedTo != null && hashCode() != hashCodeWhenAdded) {
            throw new IllegalStateException(descriptionOfChange + " (position " + modelPosition + ") " + this);
        }
    }

    public boolean ia() {
        return false;
    }

    public int getSpanSize$4868d301(int totalSpanCount) {
        return 1;
    }

    static long hash64(CharSequence key) {
        if (key == null) {
            return 0;
        }
        long result = 0xcbf29ce484222325L;
        for (int index = 0; index < key.length(); index++) {
            result ^= key.charAt(index);
            result *= 0x100000001b3L;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof n)) {
            return false;
        }
        n<?> that = (n<?>) o;
        // Equality and hashCode use only id and layout; Epoxy's EpoxyModel also compares whether
        // the model is shown.
        return id == that.id && getLayout() == that.getLayout();
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + getLayout();
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", layout=" + getLayout() + "}";
    }
}
