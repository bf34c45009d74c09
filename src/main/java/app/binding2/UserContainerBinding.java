/*
 * Binds an ArticleAuthorViewModel to a RelativeLayout container, whose only bound behavior is a
 * click handler that forwards to the user's onUserClick. Bits: 0x1 means the user was replaced or
 * changed as a whole, 0x2 means full rebind, and either one reinstalls the handler. One listener
 * is created on first use and repointed at the current user afterwards.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevan.base.ClickUtils;
import app.ui.item.ArticleAuthorViewModel;

public class UserContainerBinding extends ProfileBaseBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = null;
	}

	public UserClickListener clickListener;
	/**
	 * The initial -1 is overwritten by invalidateAll in the constructor; after that the field is
	 * changed only under synchronized (this).
	 */
	public long dirtyFlags = -1L;

	public final RelativeLayout container;

	public UserContainerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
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

	public UserContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1);
		container = (RelativeLayout) bindings[0];
		container.setTag(null);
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
				return onUserFieldChanged((ArticleAuthorViewModel) object, fieldId);
		}
		return false;
	}

	public final boolean onUserFieldChanged(ArticleAuthorViewModel user, int fieldId) {
		// Only a whole-object change (id 0) marks the container dirty; other ids return false.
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
		if (38 == variableId) {
			setUser((ArticleAuthorViewModel) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setUser(ArticleAuthorViewModel user) {
		// Moves the slot-0 observer from the previous user to this one before storing it.
		updateRegistration(0, user);
		this.user = user;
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
			this.dirtyFlags = 0L;
		}
		ArticleAuthorViewModel user0 = this.user;
		// Stays null for a null user, so the container gets a null handler and the previous user's
		// click is dropped.
		UserClickListener userClick = null;
		long userDirty = dirtyFlags & 0x3L;
		if (userDirty != 0L && user0 != null) {
			UserClickListener clickListener = this.clickListener;
			if (clickListener == null) {
				clickListener = new UserClickListener();
				this.clickListener = clickListener;
			}
			userClick = clickListener.bind(user0);
		}
		if (userDirty != 0L) {
			ClickUtils.setOnClick(this.container, userClick);
		}
	}

	/**
	 * bind returns null for a null user, so no handler that would call through a null field is
	 * handed to the container.
	 */
	public static class UserClickListener implements View.OnClickListener {
		public ArticleAuthorViewModel user;

		public UserClickListener bind(ArticleAuthorViewModel value) {
			this.user = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			user.onUserClick(view);
		}
	}
}
