/*
 * Guide dialog that asks the user to add the widget, with image and texts overridable through a
 * Builder. show() turns the builder, or nothing, into a DialogBean, keeps the caller's
 * CheckCallback as dismiss listener and shows the fragment. onViewCreated applies only the
 * non-empty values over the layout's own content. On dismiss, a ticked checkbox calls
 * WidgetSpUtil.enable() before the caller is notified.
 */
package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.support.R;

public class WidgetGuideDialog extends BaseDialog {
	/**
	 * Mutable collector; build() copies its current values into a new DialogBean, so later setter
	 * calls do not change beans already built.
	 */
	public static final class Builder {
		private int imgRes;
		private String title;
		private String desc;
		private String btnText;
		private String checkBoxText;

		public Builder setCheckBoxText(String checkBoxText) {
			this.checkBoxText = checkBoxText;
			return this;
		}

		public Builder setBtnText(String btnText) {
			this.btnText = btnText;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setImgRes(int imgRes) {
			this.imgRes = imgRes;
			return this;
		}

		public Builder setDesc(String desc) {
			this.desc = desc;
			return this;
		}

		public DialogBean build() {
			return new DialogBean(this);
		}
	}

	/**
	 * Snapshot of the dialog content in which 0 and null mean keep the layout's default.
	 */
	public static class DialogBean {
		private int imgRes = 0;
		private String title = null;
		private String desc = null;
		private String btnText = null;
		private String checkBoxText = null;

		private DialogBean(Builder builder) {
			imgRes = builder.imgRes;
			title = builder.title;
			desc = builder.desc;
			btnText = builder.btnText;
			checkBoxText = builder.checkBoxText;
		}

		public String getCheckBoxText() {
			return checkBoxText;
		}

		public String getBtnText() {
			return btnText;
		}

		public String getDesc() {
			return desc;
		}

		public String getTitle() {
			return title;
		}

		public int getImgRes() {
			return imgRes;
		}

		private DialogBean() {
		}
	}

	/**
	 * Starts as an all-default bean so view setup has values even when show() did not assign one.
	 */
	private DialogBean bean = new DialogBean();
	private DialogInterface.OnDismissListener dismissListener;
	private CheckBox checkBox;

	public static void show(FragmentManager manager, WidgetGuideDialog.Builder builder, WidgetApi.CheckCallback callback) {
		WidgetGuideDialog dialog = new WidgetGuideDialog();
		// A null builder gives the all-default bean, so the layout content is shown unchanged.
		dialog.bean = builder == null ? new DialogBean() : builder.build();
		dialog.dismissListener = callback;
		dialog.show(manager, WidgetGuideDialog.class.getSimpleName());
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater,
									 @Nullable ViewGroup container,
									 @Nullable Bundle savedInstanceState) {

		//简单圆角背景
		setCornerBkgEnable();
		// The inflated layout carries the default image and texts that onViewCreated may override.
		return inflater.inflate(R.layout.dialog_widget_guide, container, false);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
		// The checkbox is read only here, so its state matters only at the moment the dialog
		// closes.
		if (checkBox.isChecked()) {
			Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
			WidgetSpUtil.getInstance(getContext()).enable();
		}
		if (dismissListener != null) {
			dismissListener.onDismiss(dialog);
		}

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Clickable so taps on the content area are consumed by it rather than passed through to
		// the views behind.
		view.findViewById(R.id.content_view).setClickable(true);
		int imgRes = bean.getImgRes();
		// Valid resource ids are positive, so the unset value 0 keeps the layout's image.
		if (imgRes > 0) {
			((ImageView) view.findViewById(R.id.iv_img)).setImageResource(imgRes);
		}

		checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		TextView btnText = (TextView) view.findViewById(R.id.tv_btn);
		setTextIfNotEmpty(bean.getTitle(), (TextView) view.findViewById(R.id.tv_title));
		setTextIfNotEmpty(bean.getDesc(), (TextView) view.findViewById(R.id.tv_desc));
		setTextIfNotEmpty(bean.getBtnText(), btnText);
		setTextIfNotEmpty(bean.getCheckBoxText(), checkBox);

		// The action button and the close icon each get a listener that holds this dialog
		// instance.
		btnText.setOnClickListener(new AddShortcutClickListener(this));
		view.findViewById(R.id.iv_close).setOnClickListener(new DismissDialogClickListener(this));
	}

	/**
	 * Null or empty text leaves whatever the layout already set.
	 */
	private void setTextIfNotEmpty(String text, TextView view) {
		if (!TextUtils.isEmpty(text)) {
			view.setText(text);
		}
	}
}
