package com.jalvorix.gallery.ui;

/**
 * 对话框 关闭时的 回调接口
 */
public interface DismissListener {
	
	/**
	 * Called after the dialog handles a back press, once the countdown has finished.
	 */
	abstract void onDismiss();

}
