/*
 * Wraps an editor's InputConnection so keyboard-committed content reaches the dispatcher's target
 * ContentEditText first. commitContent turns the InputContentInfo into a ClipData-based
 * ContentPayload, requesting read permission when the flag asks for it. The payload goes to
 * ViewContentHelper.performReceiveContent. If the view consumes it all, the commit reports true.
 * Otherwise, or when the permission request throws, the wrapped connection handles the original
 * call unchanged.
 */
package inputconnection;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.ble.ResultDispatcher;
import app.wrapper.TypedHolder;

import content.ContentBuilder;
import content.ContentPayload;
import content.LegacyContentBuilder;
import content.ViewContentHelper;

import widgets.ContentEditText;

public final class ContentInputConnection extends InputConnectionWrapper{
	/**
	 * Its target field must be the ContentEditText that receives the content.
	 */
	public final ResultDispatcher callback;
	public ContentInputConnection(InputConnection  connection, 
	ResultDispatcher dispatcher){
		// The second argument false makes the wrapper immutable, so the wrapped target cannot be
		// swapped later.
		super(connection, false);
		this.callback = dispatcher;
	}
	
	@Override
	public boolean commitContent(InputContentInfo info, int flags, Bundle opts){
		TypedHolder holder;
		if (info == null) {
			holder = null;
		} else {
			// The info is wrapped in two holders, and every later use unwraps holder.value.value.
			holder = new TypedHolder(11, new TypedHolder(10, info));
		}

		ResultDispatcher dispatcher = this.callback;
		Bundle extras;
		// Flag bit 1: the editor asks for read permission on the content URI
		if ((flags & 1) != 0) {
			// Any exception from the permission request hands the whole call to the wrapped
			// connection.
			try {
				((InputContentInfo) ((TypedHolder) holder.value).value).requestPermission();
			} catch (Exception e) {
				return super.commitContent(info, flags, opts);
			}

			InputContentInfo contentInfo = (InputContentInfo) ((TypedHolder) holder.value).value;
			// The caller's bundle is copied, not modified, before the content info is added under
			// the androidx key.
			if (opts == null) {
				extras = new Bundle();
			} else {
				extras = new Bundle(opts);
			}

			extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
		} else {
			// Without the flag, opts passes through as given, including null.
			extras = opts;
		}

		TypedHolder wrapped;
		// The clip carries the content's description and one item holding its content URI.
		ClipData clip = new ClipData(((InputContentInfo) ((TypedHolder) holder.value).value).getDescription(),
				new ClipData.Item(((InputContentInfo) (wrapped = (TypedHolder) holder.value).value).getContentUri()));
		ContentBuilder builder;
		// API 31 and above use the TypedHolder builder; older versions fill a
		// LegacyContentBuilder's fields directly.
		if (Build.VERSION.SDK_INT >= 31) {
			builder = new TypedHolder(clip, 2);
		} else {
			LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
			builder = legacyBuilder;
			legacyBuilder.clip = clip;
			legacyBuilder.source = 2;
		}

		builder.setLinkUri(((InputContentInfo) wrapped.value).getLinkUri());
		builder.setExtras(extras);
		ContentPayload payload = builder.build();
		// A null result means the view consumed the whole payload; any remainder falls through to
		// the wrapped connection.
		if (ViewContentHelper.performReceiveContent((ContentEditText) dispatcher.target, payload) == null) {
			return true;
		}

		return super.commitContent(info, flags, opts);
	}
}
