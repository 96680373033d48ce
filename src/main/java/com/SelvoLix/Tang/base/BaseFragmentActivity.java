/*
 * Fragment-based counterpart of BaseActivity: it reports resume and pause to Baidu statistics and
 * reads profile values from the same "apps" preferences. It only reads them and has no setters.
 */
package com.SelvoLix.Tang.base;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.baidu.mobstat.StatService;

public class BaseFragmentActivity extends FragmentActivity {
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	public String getMemberpicture() {
		SharedPreferences preferences = getSharedPreferences("apps",
				MODE_PRIVATE);
		// Unlike BaseActivity, the default here is a bare path with no server prefix.
		return preferences.getString("memberpicture",
				"/iringdata/images/mnopig.gif");
	}

	/**
	 * This method is protected here, while BaseActivity's version is public.
	 */
	protected String getminipicture() {
		SharedPreferences preferences = getSharedPreferences("apps",
				MODE_PRIVATE);
		return preferences.getString("minipic",
				"/iringdata/images/mnopig.gif");
	}

	// 获取用户名称
	public String getMemberName() {
		String defalutname = "";
		int userid = getUserid();
		if (userid > 0) {
			// The default name puts the label first: user 42 gives "宝宝:42", whereas BaseActivity
			// gives "42宝宝".
			defalutname = "宝宝:" + userid;
		} else if (defalutname.length() > 6)
			defalutname = "宝宝:" + defalutname.substring(0, 6);
		SharedPreferences preferences = getSharedPreferences("apps",
				MODE_PRIVATE);
		return preferences.getString("name", defalutname);
	}

	/**
	 * 读取用户年龄
	 */
	public int getAge() {
		SharedPreferences preferences = getSharedPreferences("apps",
				MODE_PRIVATE);
		return preferences.getInt("age", 1);
	}

	public int getUserid() {
		SharedPreferences preferences = getSharedPreferences("apps",
				MODE_PRIVATE);
		return preferences.getInt("userid", -1);
	}

}
