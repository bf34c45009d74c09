/*
 * Binds a CourseDetail to a course page: a cover image, title, class-hour and participation texts,
 * a section list, HTML content in a WebView, a collect icon, a join button and an included comment
 * header that receives the same CourseDetail. setData and property notifications set bits in
 * mDirtyFlags, and executeBindings clears them under the lock and writes each group of views only
 * when its mask matches. Bit 1 marks the whole object or its property 0; bits 2, 4 and 8 mark
 * properties 29, 1 and 2; bit 16 is the full rebind. The comment header's own bindings are
 * executed at the end of every pass.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.R;
import com.selrevan.ycjy.bean.Course;
import app.detail.CourseDetail;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;

public class CourseDetailBindingImpl
extends CourseDetailBinding {
    /**
     * Eleven slots: nine tagged views, the included comment header at slot 9, and the scroll view
     * at slot 10, which is found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Both listeners are created once and pointed at the current object by setValue on each rebind
     * that covers mask 0x11.
     */
    public LikeClickListener mHandlerLikeAndroidViewViewOnClickListener;
    public CommentClickListener mHandlerCollectAndroidViewViewOnClickListener;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 16.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout container;
    public final CommentBaseBinding commentTitle;
    public final TextView titleView;
    public final TextView authorView;
    public final TextView dateView;
    public final LinearLayout likeView;
    public final WebView contentView;
    public final ImageView collectView;
    public final TextView joinView;

    public CourseDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public CourseDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes the avatar image and slot 10 the scroll view, both held by the
        // superclass; one local field, the CourseDetail, is observed.
        super(bindingComponent, view, 1, (RectImageView) bindings[1], (NestedScrollView) bindings[10]);
        this.avatar.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // The comment header binding is stored at slot 9 and registered as contained in this
        // binding.
        this.commentTitle = (CommentBaseBinding) bindings[9];
        this.setContainedBinding(this.commentTitle);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.authorView = (TextView) bindings[3];
        this.authorView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.likeView = (LinearLayout) bindings[5];
        this.likeView.setTag(null);
        this.contentView = (WebView) bindings[6];
        this.contentView.setTag(null);
        this.collectView = (ImageView) bindings[7];
        this.collectView.setTag(null);
        this.joinView = (TextView) bindings[8];
        this.joinView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.commentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so finer bits are dropped. Bit 16 is inside every
            // mask checked in executeBindings(), so nothing is skipped.
            this.mDirtyFlags = 16L;
        }
        // The header is invalidated as well, so it rebinds fully on the next pass.
        this.commentTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeCourse((CourseDetail)object, fieldId);
            }
        }
    }

    public final boolean onChangeCourse(CourseDetail courseDetail, int fieldId) {
        // Property id 0 is the all-properties id and marks the whole object.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        // Bit 2 falls only inside mask 0x13, so property 29 refreshes just the collect icon.
        if (fieldId == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        // Bit 4 falls only inside mask 0x15, so property 1 refreshes just whether the join view is
        // enabled.
        if (fieldId == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        // Bit 8 falls only inside mask 0x19, so property 2 refreshes just the join text.
        if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl = true;
        // 47 is the only variable id this binding accepts; any other id returns false.
        if (47 == n) {
            this.setData((CourseDetail)object);
            bl = true;
            return bl;
        }
        bl = false;
        return bl;
    }

    @Override
    public void setData(CourseDetail courseDetail) {
        // Moves the slot 0 observer to the new object before storing it.
        this.updateRegistration(0, courseDetail);
        this.mData = courseDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Announces that variable 47 changed, then schedules executeBindings.
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so notifications that arrive during this pass set
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CourseDetail data = this.mData;
        String joinText = null;
        Drawable collectDrawable;
        CommentClickListener collectListener;
        String classHourText;
        String imageInput;
        ArrayList sections;
        String participationText;
        String content;
        LikeClickListener joinListener;
        boolean joinEnabled;
        String title;
        // Mask 0x1f is any bit; with none set, every value keeps its default and no view is
        // written.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x13 is bits 1, 2 and 16. Example: property 29 alone gives flags 2; 2 & 0x13 is 2,
            // so the icon drawable is recomputed, while 2 & 0x11 is 0, so the other views keep
            // their values.
            long collectedDirty = dirtyFlags & 0x13L;
            if (collectedDirty != 0L) {
                boolean collected;
                if (data != null) {
                    collected = data.isCollected();
                } else {
                    // A null object is treated as not collected, which gives the outlined icon.
                    collected = false;
                }
                if (collectedDirty != 0L) {
                    dirtyFlags |= collected ? 64L : 32L;
                }
                // The drawable is resolved from the collect view's context: ic_love when
                // collected, ic_love_border otherwise.
                collectDrawable = AppCompatResources.getDrawable(this.collectView.getContext(), collected ? R.drawable.ic_love : R.drawable.ic_love_border);
            } else {
                collectDrawable = null;
            }
            // Mask 0x11 is the object bit or the full-rebind bit; all content fields and both
            // listeners are rebuilt.
            if ((dirtyFlags & 0x11L) != 0L) {
                Course course;
                if (data != null) {
                    classHourText = data.getClassHourText();
                    course = data.getCourse();
                    sections = data.getSections();
                    participationText = data.getParticipationText();
                    LikeClickListener likeClickListener = this.mHandlerLikeAndroidViewViewOnClickListener;
                    if (likeClickListener == null) {
                        likeClickListener = new LikeClickListener();
                        this.mHandlerLikeAndroidViewViewOnClickListener = likeClickListener;
                    }
                    // setValue returns the shared listener pointed at data. For a null object,
                    // both listeners stay null and the views get no click handler.
                    joinListener = likeClickListener.setValue(data);
                    CommentClickListener commentClickListener = this.mHandlerCollectAndroidViewViewOnClickListener;
                    if (commentClickListener == null) {
                        commentClickListener = new CommentClickListener();
                        this.mHandlerCollectAndroidViewViewOnClickListener = commentClickListener;
                    }
                    collectListener = commentClickListener.setValue(data);
                } else {
                    joinListener = null;
                    collectListener = null;
                    classHourText = null;
                    course = null;
                    sections = null;
                    participationText = null;
                }
                if (course != null) {
                    title = course.getTitle();
                    content = course.getContent();
                    imageInput = course.getImageInput();
                } else {
                    imageInput = null;
                    title = null;
                    content = null;
                }
            } else {
                joinListener = null;
                collectListener = null;
                classHourText = null;
                imageInput = null;
                sections = null;
                participationText = null;
                title = null;
                content = null;
            }
            // The join text is read only for bits 1, 8 or 16, and it stays null when data is null.
            if ((dirtyFlags & 0x19L) != 0L && data != null) {
                joinText = data.getJoinText();
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                // The join view is enabled when the user has not joined, and a null object counts
                // as not joined, so it is enabled. Example: property 1 alone gives flags 4, and
                // only setEnabled below runs.
                joinEnabled = !(data != null ? data.isJoined() : false);
            } else {
                joinEnabled = false;
            }
        } else {
            imageInput = null;
            participationText = null;
            sections = null;
            content = null;
            collectListener = null;
            title = null;
            classHourText = null;
            joinListener = null;
            collectDrawable = null;
            joinText = null;
            joinEnabled = false;
        }
        // Each block below writes only the views whose mask matches, so a single property change
        // touches one view.
        if ((0x11L & dirtyFlags) != 0L) {
            ViewBindings.loadImageWithPlaceholder(this.avatar, imageInput);
            // The comment header receives the same CourseDetail as its comment variable.
            this.commentTitle.setComment(data);
            TextBindingAdapter.setText(this.titleView, title);
            TextBindingAdapter.setText(this.authorView, classHourText);
            TextBindingAdapter.setText(this.dateView, participationText);
            // The sections list fills the like view's layout.
            ViewBindingAdapters.populateLayout(this.likeView, sections);
            ViewBindings.loadHtmlContent(this.contentView, content);
            // The collect view gets the listener that calls onCollect, and the join view gets the
            // one that calls onRightClick.
            ClickUtils.setDebouncedClickListener(this.collectView, collectListener);
            ClickUtils.setDebouncedClickListener(this.joinView, joinListener);
        }
        if ((0x13L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setImageDrawable(this.collectView, collectDrawable);
        }
        if ((0x15L & dirtyFlags) != 0L) {
            this.joinView.setEnabled(joinEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextBindingAdapter.setText(this.joinView, joinText);
        }
        // Always executed, so the header's own pending changes flush in this pass.
        ViewDataBinding.executeBindingsOn(this.commentTitle);
    }

    static {
        // The root container in slot 0 includes the comment header layout at slot 9.
        sIncludes.setIncludes(0, new String[]{"comment_title"}, new int[]{9}, new int[]{R.layout.comment_title});
        sViewsWithIds = new SparseIntArray();
        // The scroll view has no binding tag, so it is located by id and stored at slot 10.
        sViewsWithIds.put(R.id.sv, 10);
    }

    public static class CommentClickListener
    implements View.OnClickListener {
        public CourseDetail viewModel;

        public CommentClickListener setValue(CourseDetail courseDetail) {
            this.viewModel = courseDetail;
            CourseDetail courseDetail2 = this.viewModel;
            // Returns null for a null object, so no listener is attached.
            CommentClickListener commentClickListener = courseDetail2 == null ? null : this;
            return commentClickListener;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to onCollect of the current object.
            this.viewModel.onCollect(view);
        }
    }

    /**
     * Despite its name, this forwards clicks to CourseDetail.onRightClick and is attached to the join
     * view.
     */
    public static class LikeClickListener
    implements View.OnClickListener {
        public CourseDetail viewModel;

        public LikeClickListener setValue(CourseDetail courseDetail) {
            this.viewModel = courseDetail;
            CourseDetail courseDetail2 = this.viewModel;
            // Returns null for a null object, so the join view gets no listener.
            LikeClickListener likeClickListener = courseDetail2 == null ? null : this;
            return likeClickListener;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onRightClick(view);
        }
    }
}
