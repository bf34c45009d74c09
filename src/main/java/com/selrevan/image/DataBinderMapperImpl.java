/*
 * Supplies Android data binding with binding objects for the five image-module layouts. Each
 * layout resource id maps to a local case number from 1 to 5, the root view's tag must equal that
 * layout's expected tag, and the matching binding class is then constructed. Lookups for other
 * layouts return null, so the mappers from collectDependencies, including the base module's
 * mapper, can handle them. getLayoutId turns a tag back into a resource id, and 0 from either
 * lookup means the layout is not owned here.
 */
package com.selrevan.image;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.GridRadioBinding;
import app.binding.ImageItemBinding;
import app.binding.ItemDetailBinding;
import app.binding.PagerScreenBinding;
import app.binding.CameraScreenBinding;

import imageres.ImageResIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 5 matches the five entries below. An unknown id reads as 0 from SparseIntArray.get,
   * which getDataBinder treats as not handled.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    layoutIdMap.put(ImageResIds.ACTIVITY_PREVIEW, 1);
    layoutIdMap.put(ImageResIds.ACTIVITY_TAKE_PHOTO, 2);
    layoutIdMap.put(ImageResIds.GRID_IMAGES_REMOVABLE, 3);
    layoutIdMap.put(ImageResIds.ITEM_IMAGE_ADD, 4);
    layoutIdMap.put(ImageResIds.ITEM_IMAGE_REMOVABLE, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the mappers for the base adapters, the base module and another library module; the
    // binding framework uses them for layouts this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrevan.base.DataBinderMapperImpl());
    result.add(new com.selrevan.mylibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout owned here must carry a tag, because the tag is how the expected layout is
      // confirmed; a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The case number only selects which tag to expect; a view with any other tag is
          // rejected with an exception that names the received tag.
          if ("layout/activity_preview_0".equals(tag)) {
            return new PagerScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_take_photo_0".equals(tag)) {
            return new CameraScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/grid_images_removable_0".equals(tag)) {
            // Each case pairs one tag with one binding class. Renaming a layout or binding means
            // updating the map, this switch and getLayoutId together.
            return new GridRadioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_images_removable is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_image_add_0".equals(tag)) {
            return new ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image_add is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_image_removable_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image_removable is invalid. Received: " + tag);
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
    // Only the first view's tag is checked, and every id then returns null, so no layout here is
    // built from multiple root views.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException, so a null tag is answered with 0
    // first.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_preview_0": return ImageResIds.ACTIVITY_PREVIEW;
      case "layout/activity_take_photo_0": return ImageResIds.ACTIVITY_TAKE_PHOTO;
      case "layout/grid_images_removable_0": return ImageResIds.GRID_IMAGES_REMOVABLE;
      case "layout/item_image_add_0": return ImageResIds.ITEM_IMAGE_ADD;
      case "layout/item_image_removable_0": return ImageResIds.ITEM_IMAGE_REMOVABLE;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No names are supplied for binding ids; callers get null for every id.
    return null;
  }
}
