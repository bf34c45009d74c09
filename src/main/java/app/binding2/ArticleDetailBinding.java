/*
 * Binds an ArticleDetail to an article detail screen: title, times, address, attendee tags, HTML
 * content, favorite and share icons, a follow button and an included author card. Setters and
 * property callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock, then rewrites only the views whose masks
 * intersect them. Four click listeners are created on the first pass and repointed at the current
 * ArticleDetail on later passes. The author card is a second observed object; it is passed to the
 * included ListBinding, and that binding is flushed at the end of every pass.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.GridRadioGroup;
import com.selrevan.ycjy.bean.Article;
import app.detail.ArticleDetail;
import app.ui.item.ArticleAuthorViewModel;

import java.util.ArrayList;

public class ArticleDetailBinding extends ActivityBaseBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;

	static {
		// The layout has sixteen binding slots; the include in slot 6 (infoLayout) places one
		// item_user layout, whose binding lands in slot 15 and is read by the constructor as
		// userInclude.
		INCLUDES = new ViewDataBinding.IncludedLayouts(16);
		INCLUDES.setIncludes(6, new String[]{"item_user"}, new int[]{15}, new int[]{com.selrevan.ycjy.R.layout.item_user});
		VIEW_IDS = null;
	}

	/**
	 * Created lazily in executeBindings and kept across passes; each one is rebound to the current
	 * data rather than replaced.
	 */
	public ShareListener shareListener;
	public LikeListener likeListener;
	public FollowListener followListener;
	public TitleClickListener titleClickListener;
	/**
	 * Pending-change bits; the initial -1 is replaced by the constructor's call to invalidateAll,
	 * and after that the field is changed only inside synchronized (this).
	 */
	public long dirtyFlags = -1L;

	public final LinearLayout rootLayout;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView dateView;
	public final TextView priceView;
	public final GridRadioGroup tagGroup;
	public final TextView followButton;
	public final TextView tagView;
	public final ImageView favoriteIcon;
	public final ImageView shareIcon;
	public final TextView statusView;
	public final LinearLayout infoLayout;
	public final ListBinding userInclude;
	public final WebView contentWeb;
	public final View divider;
	public final LinearLayout footerLayout;

	public ArticleDetailBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
	}

	/**
	 * Reports pending work if any bit of its own is set or if the included author card has pending
	 * changes, so one check covers both.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.userInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observed local fields: slot 0 is the ArticleDetail and slot 1 is its author card;
		// onFieldChange dispatches on these ids.
		super(bindingComponent, root, 2);
		rootLayout = (LinearLayout) bindings[0];
		// Each view's tag is cleared once the view has been taken from its slot.
		rootLayout.setTag(null);
		titleView = (TextView) bindings[1];
		titleView.setTag(null);
		subtitleView = (TextView) bindings[10];
		subtitleView.setTag(null);
		dateView = (TextView) bindings[11];
		dateView.setTag(null);
		priceView = (TextView) bindings[12];
		priceView.setTag(null);
		tagGroup = (GridRadioGroup) bindings[13];
		tagGroup.setTag(null);
		followButton = (TextView) bindings[14];
		followButton.setTag(null);
		tagView = (TextView) bindings[2];
		tagView.setTag(null);
		favoriteIcon = (ImageView) bindings[3];
		favoriteIcon.setTag(null);
		shareIcon = (ImageView) bindings[4];
		shareIcon.setTag(null);
		statusView = (TextView) bindings[5];
		statusView.setTag(null);
		infoLayout = (LinearLayout) bindings[6];
		infoLayout.setTag(null);
		userInclude = (ListBinding) bindings[15];
		// Registers the included binding as contained in this one, instead of clearing a tag as is
		// done for plain views.
		setContainedBinding(userInclude);
		contentWeb = (WebView) bindings[7];
		contentWeb.setTag(null);
		divider = (View) bindings[8];
		divider.setTag(null);
		footerLayout = (LinearLayout) bindings[9];
		footerLayout.setTag(null);
		setRootTag(root);
		// Marks everything dirty so that the first pass fills every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x80 is the full-rebind bit; every view mask in executeBindings (0x81, 0x83, 0x85,
			// 0x89, 0x91, 0xa1, 0xc1) includes it.
			dirtyFlags = 128L;
		}
		// The include keeps its own flags, so it has to be invalidated separately.
		userInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onArticleFieldChanged((ArticleDetail) object, fieldId);
			case 1 :
				return onUserFieldChanged((ArticleAuthorViewModel) object, fieldId);
		}
		return false;
	}

	/**
	 * Maps a property id to one bit: 0 (whole object) to 0x1, 80 to 0x4 (tag text), 29 to 0x8
	 * (favorite icon), 8 to 0x10 (follow tint), 9 to 0x20 (follow enabled and text color), 10 to
	 * 0x40 (follow text and visibility); other ids return false and cause no rebind.
	 */
	public final boolean onArticleFieldChanged(ArticleDetail article, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 80) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 29) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 8) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == 9) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		else if (fieldId == 10) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only a whole-object change (id 0) of the card sets 0x2, which re-registers the card and
	 * hands it to the include.
	 */
	public final boolean onUserFieldChanged(ArticleAuthorViewModel user, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Accepts only variable id 47; any other id returns false, so the caller knows the value was
	 * not taken.
	 */
	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (47 == variableId) {
			setData((ArticleDetail) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setData(ArticleDetail data) {
		// Moves the slot-0 observer from the previous data object to this one before storing it,
		// so later property callbacks come only from the new object.
		updateRegistration(0, data);
		this.data = data;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(47);
		super.requestRebind();
	}

	// Flag bits: 0x1 data, 0x2 author card, 0x4..0x40 single data fields, 0x80 full rebind.
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing under the lock means a change that arrives mid-pass sets fresh
			// bits and schedules another pass, instead of being wiped when this pass ends.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ArticleDetail data = this.data;
		ShareListener shareClick;
		LikeListener likeClick;
		FollowListener followClick;
		TitleClickListener titleClick;
		String articleEndTime;
		String articleBeginTime;
		String articleAddress;
		ArrayList attendees;
		String content;
		String title;
		int titleVisibility;
		ColorStateList statusColor;
		String tagText;
		Drawable favoriteDrawable;
		boolean isMeeting;
		String statusText;
		int infoVisibility;
		int meetingVisibility;
		ArticleAuthorViewModel card;
		boolean followEnabled;
		int followTextColor;
		// 0xff covers every field bit; when none is set, all locals take defaults that no guarded
		// setter reads, and only the include is flushed.
		if ((0xffL & dirtyFlags) != 0L) {
			// Attend state drives the follow button's enabled flag and text color. Example: state
			// 1 gives a disabled button in the checked-tag color, state 0 an enabled yellow one,
			// and state 2 a disabled yellow one; null data counts as state 0.
			long attendDirty = dirtyFlags & 0xa1L;
			if (attendDirty != 0L) {
				int attendState;
				if (data != null) {
					attendState = data.getAttendState();
				}
				else {
					attendState = 0;
				}
				boolean attended = attendState == 1;
				followEnabled = attendState == 0;
				if (attendDirty != 0L) {
					dirtyFlags |= attended ? 512L : 256L;
				}
				followTextColor = ViewDataBinding.getColorFromResource(followButton,
						attended ? com.selrevan.ycjy.R.color.text_tag_checked : com.selrevan.ycjy.R.color.color_yellow);
			}
			else {
				followTextColor = 0;
				followEnabled = false;
			}
			// Everything behind 0x81 (data replaced or full rebind) is read together: listeners,
			// article times and address, attendees, HTML content and title.
			long detailDirty = dirtyFlags & 0x81L;
			if (detailDirty != 0L) {
				Article article;
				if (data != null) {
					article = data.getArticle();
					ShareListener shareListener = this.shareListener;
					if (shareListener == null) {
						shareListener = new ShareListener();
						this.shareListener = shareListener;
					}
					// bind returns the listener itself for non-null data, so the click handler
					// reaches the current ArticleDetail.
					shareClick = shareListener.bind(data);
					LikeListener likeListener = this.likeListener;
					if (likeListener == null) {
						likeListener = new LikeListener();
						this.likeListener = likeListener;
					}
					likeClick = likeListener.bind(data);
					FollowListener followListener = this.followListener;
					if (followListener == null) {
						followListener = new FollowListener();
						this.followListener = followListener;
					}
					followClick = followListener.bind(data);
					attendees = data.getAttendees();
					content = data.getContent();
					title = data.getTitle();
					TitleClickListener titleClickListener = this.titleClickListener;
					if (titleClickListener == null) {
						titleClickListener = new TitleClickListener();
						this.titleClickListener = titleClickListener;
					}
					titleClick = titleClickListener.bind(data);
				}
				else {
					shareClick = null;
					likeClick = null;
					followClick = null;
					titleClick = null;
					article = null;
					attendees = null;
					content = null;
					title = null;
				}
				if (article != null) {
					articleEndTime = article.getEndTime();
					articleBeginTime = article.getBeginTime();
					articleAddress = article.getAddress();
				}
				else {
					articleEndTime = null;
					articleAddress = null;
					articleBeginTime = null;
				}
				// A null title counts as not empty, so statusView, which shows the title, stays
				// VISIBLE (0); only an empty string hides it with GONE (8).
				boolean titleEmpty;
				if (title != null) {
					titleEmpty = title.isEmpty();
				}
				else {
					titleEmpty = false;
				}
				if (detailDirty != 0L) {
					dirtyFlags |= titleEmpty ? 2048L : 1024L;
				}
				titleVisibility = titleEmpty ? 8 : 0;
			}
			else {
				titleVisibility = 0;
				shareClick = null;
				likeClick = null;
				followClick = null;
				titleClick = null;
				articleEndTime = null;
				articleAddress = null;
				attendees = null;
				content = null;
				title = null;
				articleBeginTime = null;
			}
			// The follow-button tint depends on bit 0x10 together with the data and full-rebind
			// bits; null data gives a null tint list.
			statusColor = (dirtyFlags & 0x91L) != 0L && data != null ? data.getStatusColor() : null;
			if ((dirtyFlags & 0x85L) != 0L && data != null) {
				tagText = data.getTitleText();
			}
			else {
				tagText = null;
			}
			// The collected state picks the filled or the outlined favorite drawable; null data
			// shows the outlined one.
			long collectedDirty = dirtyFlags & 0x89L;
			if (collectedDirty != 0L) {
				boolean collected;
				if (data != null) {
					collected = data.isCollected();
				}
				else {
					collected = false;
				}
				if (collectedDirty != 0L) {
					dirtyFlags |= collected ? 32768L : 16384L;
				}
				favoriteDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(),
						collected ? com.selrevan.ycjy.R.drawable.ic_favorite : com.selrevan.ycjy.R.drawable.ic_favorite_border);
			}
			else {
				favoriteDrawable = null;
			}
			// The meeting flag and status text are read under 0x40. The info and footer visibility
			// swap is computed only for data or full-rebind bits, since those views are written
			// only under 0x81. Example: a meeting hides infoLayout (8) and shows the divider and
			// footer (0).
			if ((dirtyFlags & 0xc1L) != 0L) {
				if (data != null) {
					isMeeting = data.isMeeting();
					statusText = data.getStatusText();
				}
				else {
					isMeeting = false;
					statusText = null;
				}
				if ((dirtyFlags & 0x81L) != 0L) {
					if (isMeeting) {
						dirtyFlags |= 0x20000L | 0x80000L;
					}
					else {
						dirtyFlags |= 0x10000L | 0x40000L;
					}
				}
				if ((dirtyFlags & 0xc1L) != 0L) {
					if (isMeeting) {
						// Setting 0x200000 in the local copy marks a meeting, so the follow
						// visibility below reads statusText only in that case.
						dirtyFlags |= 0x200000L;
					}
					else {
						dirtyFlags |= 0x100000L;
					}
				}
				if ((dirtyFlags & 0x81L) != 0L) {
					infoVisibility = isMeeting ? 8 : 0;
					meetingVisibility = isMeeting ? 0 : 8;
				}
				else {
					infoVisibility = 0;
					meetingVisibility = 0;
				}
			}
			else {
				isMeeting = false;
				infoVisibility = 0;
				meetingVisibility = 0;
				statusText = null;
			}
			if ((dirtyFlags & 0x83L) != 0L) {
				if (data != null) {
					card = data.getCard();
				}
				else {
					card = null;
				}
				// Re-points the slot-1 observer at the card of the current data and drops any
				// earlier card; null data leaves nothing registered.
				updateRegistration(1, card);
			}
			else {
				card = null;
			}
		}
		else {
			infoVisibility = 0;
			titleVisibility = 0;
			followTextColor = 0;
			isMeeting = false;
			followEnabled = false;
			meetingVisibility = 0;
			articleAddress = null;
			articleBeginTime = null;
			titleClick = null;
			shareClick = null;
			statusText = null;
			likeClick = null;
			followClick = null;
			attendees = null;
			articleEndTime = null;
			content = null;
			title = null;
			tagText = null;
			statusColor = null;
			favoriteDrawable = null;
			card = null;
		}
		boolean showStatus;
		// The follow button is shown only for a meeting whose status text is not an empty string.
		// Example: a meeting with "" gives GONE (8), a meeting with null text gives VISIBLE (0),
		// and a non-meeting gives GONE.
		if ((dirtyFlags & 0x200000L) != 0L) {
			showStatus = !(statusText != null ? statusText.isEmpty() : false);
		}
		else {
			showStatus = false;
		}
		long statusDirty = dirtyFlags & 0xc1L;
		int followVisibility;
		if (statusDirty != 0L) {
			if (!isMeeting) {
				showStatus = false;
			}
			if (statusDirty != 0L) {
				dirtyFlags |= showStatus ? 8192L : 4096L;
			}
			followVisibility = showStatus ? 0 : 8;
		}
		else {
			followVisibility = 0;
		}
		// Replacing the data or a full rebind rewrites listeners, texts, tags, HTML and layout
		// visibilities together.
		if ((dirtyFlags & 0x81L) != 0L) {
			ClickUtils.setOnClick(this.titleView, titleClick);
			TextViewBindingAdapter.setText(this.subtitleView, articleBeginTime);
			TextViewBindingAdapter.setText(this.dateView, articleEndTime);
			TextViewBindingAdapter.setText(this.priceView, articleAddress);
			ViewBindingAdapters.populateLayout(this.tagGroup, attendees);
			ClickUtils.setOnClick(this.followButton, followClick);
			ClickUtils.setOnClick(this.favoriteIcon, likeClick);
			ClickUtils.setOnClick(this.shareIcon, shareClick);
			TextViewBindingAdapter.setText(this.statusView, title);
			this.statusView.setVisibility(titleVisibility);
			this.infoLayout.setVisibility(infoVisibility);
			ViewBindings.loadHtmlContent(this.contentWeb, content);
			this.divider.setVisibility(meetingVisibility);
			this.footerLayout.setVisibility(meetingVisibility);
		}
		// View.setBackgroundTintList exists from API 21, so devices on older versions skip the
		// tint.
		if ((0x91L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
			this.followButton.setBackgroundTintList(statusColor);
		}
		if ((0xa1L & dirtyFlags) != 0L) {
			this.followButton.setEnabled(followEnabled);
			this.followButton.setTextColor(followTextColor);
		}
		if ((dirtyFlags & 0xc1L) != 0L) {
			TextViewBindingAdapter.setText(this.followButton, statusText);
			this.followButton.setVisibility(followVisibility);
		}
		if ((0x85L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.tagView, tagText);
		}
		if ((0x89L & dirtyFlags) != 0L) {
			ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteDrawable);
		}
		if ((dirtyFlags & 0x83L) != 0L) {
			userInclude.setPresenter(card);
		}
		// Runs the include's own pending bindings on every pass, even when no bit of this binding
		// was set.
		ViewDataBinding.executeBindingsOn(userInclude);
	}

	/**
	 * Holds the ArticleDetail it was last bound to; bind returns null for null data, so the view
	 * gets a null handler instead of one that would call through a null field.
	 */
	public static class TitleClickListener implements View.OnClickListener {
		public ArticleDetail article;

		public TitleClickListener bind(ArticleDetail value) {
			this.article = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			article.onBackClick(view);
		}
	}

	public static class FollowListener implements View.OnClickListener {
		public ArticleDetail article;

		public FollowListener bind(ArticleDetail value) {
			this.article = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			article.onSignUp(view);
		}
	}

	public static class LikeListener implements View.OnClickListener {
		public ArticleDetail article;

		public LikeListener bind(ArticleDetail value) {
			this.article = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			article.onRightClick(view);
		}
	}

	public static class ShareListener implements View.OnClickListener {
		public ArticleDetail article;

		public ShareListener bind(ArticleDetail value) {
			this.article = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			article.share(view);
		}
	}
}
