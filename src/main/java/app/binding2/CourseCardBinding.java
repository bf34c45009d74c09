/*
 * Binds a CourseItem to a course card: cover image, live badge, title, description, class-hour and
 * participant texts, category tags and a card click handler. setCourse and property callbacks set
 * bit 0x1, invalidateAll sets 0x2, and executeBindings rewrites every view when either bit is set.
 * One click listener is created on the first pass and rebound to the current item on later passes.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import app.category.CourseItem;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.GridRadioGroup;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.Course;

import java.util.ArrayList;

public class CourseCardBinding extends FilterBaseBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = null;
	}

	/**
	 * Kept across passes and rebound to the current CourseItem instead of being reallocated.
	 */
	public CourseClickListener clickListener;
	/**
	 * Bits: 0x1 means the course was replaced or changed, 0x2 means full rebind; the initial -1 is
	 * overwritten by invalidateAll in the constructor.
	 */
	public long dirtyFlags = -1L;

	public final CardView cardView;
	public final RectImageView coverImage;
	public final TextView liveBadge;
	public final TextView titleView;
	public final TextView descrView;
	public final TextView tagView;
	public final TextView dateView;
	public final GridRadioGroup tagGroup;

	public CourseCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	public CourseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observed local field: slot 0, the CourseItem.
		super(bindingComponent, root, 1);
		cardView = (CardView) bindings[0];
		cardView.setTag(null);
		coverImage = (RectImageView) bindings[1];
		coverImage.setTag(null);
		liveBadge = (TextView) bindings[2];
		liveBadge.setTag(null);
		titleView = (TextView) bindings[3];
		titleView.setTag(null);
		descrView = (TextView) bindings[4];
		descrView.setTag(null);
		tagView = (TextView) bindings[5];
		tagView.setTag(null);
		dateView = (TextView) bindings[6];
		dateView.setTag(null);
		tagGroup = (GridRadioGroup) bindings[7];
		tagGroup.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onCourseFieldChanged((CourseItem) object, fieldId);
		}
		return false;
	}

	public final boolean onCourseFieldChanged(CourseItem course, int fieldId) {
		// Only a whole-object change (id 0) triggers a rebind; other property ids return false and
		// leave the views as they are.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Variable id 38 is the only one accepted here.
		if (38 == variableId) {
			setCourse((CourseItem) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setCourse(CourseItem course) {
		// Swaps the observer to the new item before storing it, so callbacks from the old item
		// stop marking this binding dirty.
		updateRegistration(0, course);
		this.course = course;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Copying and clearing under the lock lets a change that arrives during the pass
			// schedule another pass.
			this.dirtyFlags = 0L;
		}
		CourseItem course0 = this.course;
		long courseDirty = dirtyFlags & 0x3L;
		// Left null when the course is missing, so safeUnbox yields 0 below.
		Integer courseLive = null;
		CourseClickListener courseClick = null;
		String courseClassHourText;
		ArrayList courseCategories;
		String courseDescr;
		String courseImageInput;
		int viewVisible;
		String courseParticipantsText;
		String courseTitle;
		if (courseDirty != 0L) {
			Course course;
			if (course0 != null) {
				course = course0.getCourse();
				CourseClickListener clickListener = this.clickListener;
				if (clickListener == null) {
					clickListener = new CourseClickListener();
					this.clickListener = clickListener;
				}
				courseClick = clickListener.bind(course0);
				courseClassHourText = course0.getClassHourText();
				courseCategories = course0.getCategories();
				courseParticipantsText = course0.getParticipantsText();
			}
			else {
				courseParticipantsText = null;
				course = null;
				courseClick = null;
				courseClassHourText = null;
				courseCategories = null;
			}
			if (course != null) {
				courseDescr = course.getDescr();
				courseLive = course.getLive();
				courseTitle = course.getTitle();
				courseImageInput = course.getImageInput();
			}
			else {
				courseDescr = null;
				courseImageInput = null;
				courseTitle = null;
			}
			// safeUnbox maps null to 0, so only a live value of exactly 1 shows the badge.
			// Example: live 1 gives VISIBLE; live 0 or null gives GONE.
			boolean isLive = ViewDataBinding.safeUnbox(courseLive) == 1;
			if (courseDirty != 0L) {
				if (isLive) {
					dirtyFlags |= 0x8L;
				}
				else {
					dirtyFlags |= 0x4L;
				}
			}
			viewVisible = isLive ? View.VISIBLE : View.GONE;
		}
		else {
			courseTitle = null;
			courseParticipantsText = null;
			courseDescr = null;
			courseClassHourText = null;
			courseCategories = null;
			courseImageInput = null;
			viewVisible = 0;
		}
		if ((dirtyFlags & 0x3L) != 0L) {
			// A null item passes a null listener and null texts, which clears the card rather than
			// keeping the previous item's content.
			ClickUtils.setOnClick(this.cardView, courseClick);
			ViewBindings.loadImageWithPlaceholder(this.coverImage, courseImageInput);
			this.liveBadge.setVisibility(viewVisible);
			TextViewBindingAdapter.setText(this.titleView, courseTitle);
			TextViewBindingAdapter.setText(this.descrView, courseDescr);
			TextViewBindingAdapter.setText(this.tagView, courseClassHourText);
			TextViewBindingAdapter.setText(this.dateView, courseParticipantsText);
			ViewBindingAdapters.populateLayout(this.tagGroup, courseCategories);
		}
	}

	/**
	 * Holds the item it was last bound to; bind returns null for a null item, so the card gets no
	 * handler that would call through a null field.
	 */
	public static class CourseClickListener implements View.OnClickListener {
		public CourseItem course;

		public CourseClickListener bind(CourseItem value) {
			this.course = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			course.onCourseClick(view);
		}
	}
}
