/*
 * Fills a share panel from a ShareController handler: texts come from the handler's ShareBean,
 * three images come from the handler, and four click targets call the handler back. setHandler
 * registers the handler as observed field 0, marks dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the object lock,
 * reads every value from the current handler, derives GONE or VISIBLE for the optional images and
 * tips, and then writes all views at once. The four nested listener holders are created once per
 * binding and repointed at the current handler on each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.ShareController;
import app.api.ViewBindings;
import adapters.TextBindingAdapter;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.R;
import com.selrevan.ycjy.bean.ShareBean;

public class ShareItemBinding extends ItemActionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids ll, content and qr map to binding slots 12, 13 and 14; the constructor reads slots 0 to
     * 11 by position.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.qr, 14);
    }
    /**
     * The constructor's invalidateAll overwrites this with 2, which still lies inside the 0x3
     * mask, so the first pass fills every view.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView tip1View;
    public final TextView tip2View;
    public final RelativeLayout contentLayout;
    public final TextView titleView2;
    public final RectImageView imageRight;
    public final RectImageView imageLeft;
    public final RectImageView imageTop;
    public final TextView contentView;
    // holders for the handler's click listeners
    public ContentClickListener mContentListener;
    /**
     * Each holder is created lazily in executeBindings and then reused; only its handler field
     * changes between passes.
     */
    public ShareClickListener mShareListener;
    public TitleClickListener mTitleListener;
    public TipClickListener mTipListener;

    public ShareItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // 15 is the size of the bindings array, covering slots 0 through 14 read by both
        // constructors.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ShareItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass receives slots 1, 13, 12, 14, 4 and 2 in that order, and titleView,
        // leftPanel and rightPanel used below come from it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tip1View = (TextView) bindings[10];
        this.tip1View.setTag(null);
        this.tip2View = (TextView) bindings[11];
        this.tip2View.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.titleView2 = (TextView) bindings[5];
        this.titleView2.setTag(null);
        this.imageRight = (RectImageView) bindings[6];
        this.imageRight.setTag(null);
        this.imageLeft = (RectImageView) bindings[7];
        this.imageLeft.setTag(null);
        this.imageTop = (RectImageView) bindings[8];
        this.imageTop.setTag(null);
        this.contentView = (TextView) bindings[9];
        this.contentView.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        setRootTag(root);
        // The first rebind runs even if setHandler is never called; with no handler every text
        // gets null and every optional view stays VISIBLE.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist here, so only this binding's own mask decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((ShareController) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBean(ShareController Bean, int fieldId) {
        // Only field id 0 of the handler sets bit 0x1; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 64 is the only one accepted; any other id returns false without touching the
        // handler.
        if (64 == variableId) {
            setHandler((ShareController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(ShareController Handler) {
        // Registering the handler as local field 0 sends its change notifications to
        // onFieldChange, which sets bit 0x1 again so the whole panel refreshes.
        updateRegistration(0, Handler);
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Because the mask is copied and zeroed under the lock, bits set while this pass runs
            // go into a fresh mask instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareController handler = this.handler;
        String handlerThirdImage = null;
        String handlerSecondImage = null;
        String handlerFirstImage = null;
        ShareBean bean = null;
        String tip1 = null;
        String tip2 = null;
        String title = null;
        String content = null;
        ContentClickListener contentListener = null;
        ShareClickListener shareListener = null;
        TitleClickListener titleListener = null;
        TipClickListener tipListener = null;
        boolean handlerThirdImageIsEmpty = false;
        boolean handlerSecondImageIsEmpty = false;
        boolean tip1IsEmpty = false;
        boolean tip2IsEmpty = false;
        int handlerThirdImageIsEmptyViewGONEVISIBLE = 0;
        int handlerSecondImageIsEmptyViewGONEVISIBLE = 0;
        int tip1Int1Tip1IsEmptyViewGONEVISIB = 0;
        int tip2Int2Tip2IsEmptyViewGONEVISI = 0;

        if (((dirtyFlags & 0x3L) != 0)) {

                // With a null handler nothing is read: the bean, all strings and all listeners
                // stay null, so every click target is given a null listener.
                if (handler != null) {
                    // read handler.thirdImage
                    handlerThirdImage = handler.getThirdImage();
                    if (mContentListener == null) {
                        mContentListener = new ContentClickListener();
                    }
                    // setContent returns the same holder for a non-null handler, so repeated
                    // passes allocate no new listeners.
                    contentListener = mContentListener.setContent(handler);
                    // read handler.bean
                    bean = handler.getShareBean();
                    // read handler.secondImage
                    handlerSecondImage = handler.getSecondImage();
                    // read handler.firstImage
                    handlerFirstImage = handler.getFirstImage();
                    if (mShareListener == null) {
                        mShareListener = new ShareClickListener();
                    }
                    shareListener = mShareListener.setShare(handler);
                    if (mTitleListener == null) {
                        mTitleListener = new TitleClickListener();
                    }
                    titleListener = mTitleListener.setTitle(handler);
                    if (mTipListener == null) {
                        mTipListener = new TipClickListener();
                    }
                    tipListener = mTipListener.setTip(handler);
                }

            // A null image URL leaves the flag false, so only an empty string hides the image. For
            // example, thirdImage "" gives GONE, while null gives VISIBLE and null is still passed
            // to the loader.
            if(handlerThirdImage != null) {
                // read handler.thirdImage.isEmpty()
                handlerThirdImageIsEmpty = handlerThirdImage.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(handlerThirdImageIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Tips, title and content all come from the bean; a null bean leaves them null,
                // and a null tip counts as non-empty, so its view stays VISIBLE.
                if (bean != null) {
                    // read handler.bean.tip1
                    tip1 = bean.getTip1();
                    // read handler.bean.tip2
                    tip2 = bean.getTip2();
                    // read handler.bean.title
                    title = bean.getTitle();
                    // read handler.bean.content
                    content = bean.getContent();
                }

            if(handlerSecondImage != null) {
                // read handler.secondImage.isEmpty()
                handlerSecondImageIsEmpty = handlerSecondImage.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(handlerSecondImageIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read handler.thirdImage.isEmpty() ? View.GONE : View.VISIBLE
            handlerThirdImageIsEmptyViewGONEVISIBLE = ((handlerThirdImageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read handler.secondImage.isEmpty() ? View.GONE : View.VISIBLE
            handlerSecondImageIsEmptyViewGONEVISIBLE = ((handlerSecondImageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            if(tip1 != null) {
                // read handler.bean.tip1.isEmpty()
                tip1IsEmpty = tip1.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(tip1IsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            if(tip2 != null) {
                // read handler.bean.tip2.isEmpty()
                tip2IsEmpty = tip2.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(tip2IsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read handler.bean.tip1.isEmpty() ? View.GONE : View.VISIBLE
            tip1Int1Tip1IsEmptyViewGONEVISIB = ((tip1IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read handler.bean.tip2.isEmpty() ? View.GONE : View.VISIBLE
            tip2Int2Tip2IsEmptyViewGONEVISI = ((tip2IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Click wiring does not follow the listener names: titleView calls shareWechatMoments,
            // contentLayout calls shareQq, leftPanel calls onClose and rightPanel calls
            // shareWechat.
            ClickUtils.setOnClick(this.titleView, shareListener);
            TextBindingAdapter.setText(this.tip1View, tip1);
            this.tip1View.setVisibility(tip1Int1Tip1IsEmptyViewGONEVISIB);
            TextBindingAdapter.setText(this.tip2View, tip2);
            this.tip2View.setVisibility(tip2Int2Tip2IsEmptyViewGONEVISI);
            ClickUtils.setOnClick(this.contentLayout, tipListener);
            TextBindingAdapter.setText(this.titleView2, title);
            // Image slots do not follow position names: imageRight shows firstImage, imageLeft
            // shows secondImage and imageTop shows thirdImage.
            ViewBindings.loadImageWithPlaceholder(this.imageRight, handlerFirstImage);
            ViewBindings.loadImageWithPlaceholder(this.imageLeft, handlerSecondImage);
            this.imageLeft.setVisibility(handlerSecondImageIsEmptyViewGONEVISIBLE);
            ViewBindings.loadImageWithPlaceholder(this.imageTop, handlerThirdImage);
            this.imageTop.setVisibility(handlerThirdImageIsEmptyViewGONEVISIBLE);
            TextBindingAdapter.setText(this.contentView, content);
            ClickUtils.setOnClick(this.leftPanel, titleListener);
            ClickUtils.setOnClick(this.rightPanel, contentListener);
        }
    }

    /**
     * Forwards clicks to the handler's shareQq. setTip returns null for a null handler, so the
     * view is given a null listener rather than one whose onClick would dereference a null
     * handler.
     */
    public static class TipClickListener implements android.view.View.OnClickListener{
        public ShareController handler;
        public TipClickListener setTip(ShareController value) {
            this.handler = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Relies on setTip having stored a non-null handler, since the field is used without a
            // check.
            this.handler.shareQq(view);
        }
    }
    /**
     * Forwards clicks to the handler's onClose, with the same null-handler contract as setTip.
     */
    public static class TitleClickListener implements android.view.View.OnClickListener{
        public ShareController handler;
        public TitleClickListener setTitle(ShareController value) {
            this.handler = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onClose(view);
        }
    }
    /**
     * Forwards clicks to the handler's shareWechatMoments; setShare returns null for a null
     * handler.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public ShareController handler;
        public ShareClickListener setShare(ShareController value) {
            this.handler = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.shareWechatMoments(view);
        }
    }
    /**
     * Forwards clicks to the handler's shareWechat; setContent returns null for a null handler.
     */
    public static class ContentClickListener implements android.view.View.OnClickListener{
        public ShareController handler;
        public ContentClickListener setContent(ShareController value) {
            this.handler = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.shareWechat(view);
        }
    }
}
