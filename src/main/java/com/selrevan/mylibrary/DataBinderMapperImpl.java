/*
 * Data binding uses this mapper to turn a layout resource id into its generated binding class. The
 * id goes through the static table to an internal index, and the root view's tag is then checked
 * against the expected layout tag before a DialogAlertBinding is built. dialog_alert is the only
 * registered layout. Dependency collection adds the base adapters mapper.
 */
package com.selrevan.mylibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.LayoutIds;

import binding.DialogAlertBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to internal binding indexes
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(LayoutIds.dialogAlert, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> mapper = new ArrayList<DataBinderMapper>(1);
        mapper.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mapper;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        final int id = layoutIds.get(layoutId);
        // Unregistered layouts get SparseIntArray's default of 0, so they return null instead of
        // failing on the tag check.
        if (id <= 0) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        switch (id) {
            case 1: {
                // The tag must match exactly, or an IllegalArgumentException is thrown.
                if ("layout/dialog_alert_0".equals(tag))
                    return new DialogAlertBinding(component, view);
                throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No case covers multiple root views, so once the tag check passes this returns null for
        // every input.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) return null;
        Object tag = views[0].getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse lookup from a view tag to a layout id, and any unmatched tag gives
        // 0.
        return "layout/dialog_alert_0".equals(tag) ? LayoutIds.dialogAlert : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are mapped here, so every id converts to null.
        return null;
    }
}
