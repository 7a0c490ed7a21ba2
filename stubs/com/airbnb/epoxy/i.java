// Stand-in for Epoxy's EpoxyController under its obfuscated name i: builds the list of models and shows them through its RecyclerView adapter.
package com.airbnb.epoxy;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class i {

    private final Adapter adapter = new Adapter();
    private c<?> helper;
    private List<n<?>> building;
    private List<n<?>> models = Collections.emptyList();

    protected abstract void buildModels();

    public RecyclerView.Adapter<q> getAdapter() {
        return adapter;
    }

    public boolean isBuildingModels() {
        return building != null;
    }

    /** Builds the models again and shows them. */
    public void requestModelBuild() {
        if (building != null) {
            throw new IllegalStateException("Cannot call requestModelBuild from inside buildModels");
        }
        // Builds synchronously on the calling thread; Epoxy's EpoxyController instead posts the
        // build to run later, so here the models are current as soon as this returns.
        building = new ArrayList<>();
        try {
            helper().resetAutoModels();
            buildModels();
            models = Collections.unmodifiableList(building);
        } finally {
            building = null;
        }
        // Every build refreshes the whole list; Epoxy diffs the new models against the old ones
        // and sends only the changes to the adapter.
        adapter.notifyDataSetChanged();
    }

    protected void add(n<?> model) {
        model.b(this);
    }

    void addInternal(n<?> model) {
        // Any model is taken, whatever its id; Epoxy's controller throws when a model without an
        // explicitly set id is added.
        if (building == null) {
            throw new IllegalStateException("You can only add models inside the buildModels call");
        }
        building.add(model);
    }

    int countOf(n<?> model) {
        int count = 0;
        if (building != null) {
            for (n<?> added : building) {
                if (added == model) {
                    count++;
                }
            }
        }
        return count;
    }

    List<n<?>> currentModels() {
        return models;
    }

    /** The generated ControllerClass_EpoxyHelper, or one that does nothing when the controller has no auto models. */
    private c<?> helper() {
        if (helper == null) {
            helper = findHelper();
        }
        return helper;
    }

    private c<?> findHelper() {
        for (Class<?> type = getClass(); type != null && type != i.class; type = type.getSuperclass()) {
            try {
                Class<?> helperClass = Class.forName(type.getName() + "_EpoxyHelper", true, type.getClassLoader());
                Constructor<?> constructor = helperClass.getConstructor(type);
                return (c<?>) constructor.newInstance(this);
            } catch (ClassNotFoundException e) {
                // look at the superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create " + type.getName() + "_EpoxyHelper", e);
            }
        }
        return new c<i>() {
            @Override
            public void resetAutoModels() {
            }
        };
    }

    private final class Adapter extends RecyclerView.Adapter<q> {

        Adapter() {
            setHasStableIds(true);
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public long getItemId(int position) {
            return models.get(position).id;
        }

        @Override
        public int getItemViewType(int position) {
            return models.get(position).getLayout();
        }

        @Override
        public q onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new q(view);
        }

        @Override
        public void onBindViewHolder(q holder, int position) {
            holder.bind(models.get(position), position);
        }

        @Override
        public void onViewRecycled(q holder) {
            holder.unbind();
        }
    }
}
