/*
 * Abstract binding base for a layout with an Aliyun player view and a RecyclerView, both kept as
 * final fields. It holds a PageViewModel in adapter and a ClassItem list in items. Subclasses
 * implement setViewModel and setItems to assign them.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PageViewModel;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import app.ui.item.ClassItem;

import java.util.ArrayList;

public abstract class VodListBaseBinding extends ViewDataBinding {
    public PageViewModel adapter;
    public ArrayList<ClassItem> items;
    public final AliyunVodPlayerView playerView;
    public final RecyclerView recyclerView;

    public abstract void setViewModel(PageViewModel pageViewModel);

    public abstract void setItems(ArrayList<ClassItem> arrayList);

    /**
     * The player view and the list are taken from the subclass's mapped views and stored once.
     */
    public VodListBaseBinding(Object obj, View view, int i, AliyunVodPlayerView aliyunVodPlayerView, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.playerView = aliyunVodPlayerView;
        this.recyclerView = recyclerView;
    }
}
