/*
 * Shared dialog for entering a name and a licence plate. Callers chain setActivity, an optional
 * setMessages to prefill the two fields, and setOnClick to register the confirm callback, then
 * call show(). show() inflates a new layout each time. Confirm checks both trimmed fields and
 * shows a toast for the first empty one; otherwise it hands the trimmed values to the callback and
 * dismisses.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cynonor.carstate.R;

/**
 输入姓名和车牌号的对话框
 */
public class ShowSearchMyVisa {

	private static ShowSearchMyVisa alertDialog = null;
	private Activity context; // 上下文
	private Dialog dialog;// 显示的dialog
	TextView btn2,btn1;
	EditText ed1,ed2;
	private String mes1;
	/**
	 * Prefill values for the name and plate fields. They stay on the singleton until setMessages
	 * is called again.
	 */
	private String name="",num="";
	private boolean isclose = true; // true 时点击外部及返回键不消失

	private addClickEvents add;

	public static ShowSearchMyVisa getInstance() {
		if (alertDialog == null) {
			synchronized (ShowSearchMyVisa.class) {
				if (alertDialog == null) {
					alertDialog = new ShowSearchMyVisa();
				}
			}
		}
		// Each getInstance call turns the lock back on. Outside touches and the back key then
		// cannot close the dialog unless isCloseok() is called after getInstance and before
		// show().
		alertDialog.isclose = true;
		return alertDialog;
	}

	private ShowSearchMyVisa() {

	}

	/**
	 * 设置点击事件
	 *
	 * @param add 点击确定的回调
	 * @return
	 */
	public ShowSearchMyVisa setOnClick(addClickEvents add) {
		this.add = add;
		return alertDialog;
	}

	/**
	 * 获取上下文
	 *
	 * @return
	 */
	public Activity getContext() {
		return context;
	}

	/**
	 * 设置上下文
	 *
	 * @param context
	 */
	public ShowSearchMyVisa setActivity(Activity context) {
		this.context = context;
		return alertDialog;
	}

	/**
	 * 设置显示信息
	 *
	 * @param name 姓名
	 * @param num 车牌号
	 * @return
	 */
	public ShowSearchMyVisa setMessages(String name, String num) {
		this.name = name;
		this.num = num;
		return alertDialog;
	}
	/**
	 * 取消当前的dialog
	 */
	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * 显示dialog
	 */
	public void show() {

		// A new Dialog and layout are created on every show(), so dismiss() acts on the most
		// recently shown one.
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		View view = context.getLayoutInflater().inflate(
				R.layout.item_show_searchmyvisa, null);

		ed1 = (EditText) view.findViewById(R.id.edit1);ed1.setText(name);
		ed2 = (EditText) view.findViewById(R.id.edit2);ed2.setText(num);

		btn1 = (TextView) view.findViewById(R.id.btn1);
		btn2 = (TextView) view.findViewById(R.id.btn2);

		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The name is checked before the plate, so with both fields empty only the name
				// prompt appears. Whitespace-only input counts as empty because of trim().
				if (ed1.getText().toString().trim().length()==0) {
					ToastUtils.showToast(context,"请输入姓名");
				}else if(ed2.getText().toString().trim().length()==0){
					ToastUtils.showToast(context,"请输入车牌号");
				}else {
					// Without a registered callback, the confirm button still dismisses once both
					// fields pass validation.
					if (add != null) {
						add.onClickDetermine(ed1.getText().toString().trim(), ed2.getText().toString().trim());
					}
					dialog.dismiss();
				}


			}
		});

		dialog.setContentView(view);
		if (isclose) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
		}
		dialog.show();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(params);
	}

	/**
	 * 设置点击外部可以取消
	 *
	 * @return ShowSearchMyVisa
	 */
	public ShowSearchMyVisa isCloseok() {
		isclose = false;
		return alertDialog;
	}

	public interface addClickEvents{  //可用于回调
		/**
		 *  姓名 车牌号
		 *
		 * @param n 姓名
		 * @param c 车牌
		 */

		void onClickDetermine(String n, String c);
	}
}
