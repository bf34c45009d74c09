/*
 * Base for a binding that exposes one titleView and holds an AuditStatusPage item, which
 * subclasses store and bind through setAuthor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.AuditStatusPage;

public abstract class AuthorBinding extends ViewDataBinding {
	public final TextView titleView;

	public AuthorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
	}

	public AuditStatusPage item;

	public abstract void setAuthor(AuditStatusPage item);

}
