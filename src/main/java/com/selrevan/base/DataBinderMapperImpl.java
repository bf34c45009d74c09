/*
 * Lets Android data binding create the binding class for this module's single updater activity
 * layout. A layout resource id is mapped to a small local index, the root view's tag is checked
 * against the expected layout tag, and then the binding object is built. Layouts owned by other
 * modules are left to the mappers returned by collectDependencies. getLayoutId performs the
 * reverse lookup from tag to resource id.
 */
package com.selrevan.base;

import basebinding.ActivityAppUpdaterBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.download.AppResIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to local case numbers. SparseIntArray.get returns 0 for an unknown
   * id, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(AppResIds.ACTIVITY_APP_UPDATER, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrevan.mylibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A non-zero index means this module owns the layout, so a missing or wrong tag throws instead
    // of returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_app_updater_0".equals(tag)) {
            return new ActivityAppUpdaterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_updater is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check every id ends here with null, so no binding is built from an array of
    // root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag gives 0, including null, because equals is called on the constant rather than
    // on the tag.
    return "layout/activity_app_updater_0".equals(tag) ? AppResIds.ACTIVITY_APP_UPDATER : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
