/*
 * Base activity that reports each resume and pause to Baidu mobile statistics and reads and writes
 * the member's profile in the private "apps" preferences file. Each getter supplies its own
 * default when its key is missing, and each setter commits a single key at once.
 * BaseFragmentActivity reads the same file and keys, so values saved here are visible there.
 */
package com.SelvoLix.Tang.base;

import android.app.Activity;
import android.content.SharedPreferences;

import com.SelvoLix.Tang.utils.Constant;
import com.baidu.mobstat.StatService;

public class BaseActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the StatService.onPause call below, so each visible stretch of the activity
        // is reported as a start and an end.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    public String getMemberpicture() {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        // The default avatar is a full address built from Constant.aliserver plus an image path.
        String defalt = Constant.aliserver + "iringdata/images/mnopig.gif";
        return preferences.getString("memberpicture", defalt);
    }

    public String getminipicture() {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        return preferences.getString("minipic", Constant.aliserver + "iringdata/images/mnopig.gif");
    }

    // 获取用户名称
    public String getMemberName() {
        String defalutname = "";
        // The stored user id shapes the default name: id 42 gives "42宝宝", and with no id (-1) that
        // branch is skipped. A saved "name" always wins over the default.
        int userid = getUserid();
        if (userid > 0) {
            defalutname = userid + "宝宝";
        } else if (defalutname.length() > 6)
            defalutname = "宝宝:" + defalutname.substring(0, 6);
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        return preferences.getString("name", defalutname);
    }

    public void setMemberName(String name) {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("name", name);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public int getUserid() {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        // Returns -1 when no id is stored; getMemberName treats any value up to 0 as having no id.
        return preferences.getInt("userid", -1);
    }

    public int iswrite() {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        // Returns -1 when the flag was never stored.
        return preferences.getInt("iswrite", -1);
    }

    /**
     * 读取用户年龄
     */
    public int getAge() {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        // Age defaults to 1 when unset.
        return preferences.getInt("age", 1);
    }

    public void setAge(int age) {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("age", age);
        editor.commit();
    }

    public int getHeight() {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        // Height defaults to 1 when unset, the same as age.
        return preferences.getInt("height", 1);
    }

    public void setHeight(int height) {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("height", height);
        editor.commit();
    }

    public String getMemberMessage() {
        SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
        // This default signature is used until setMemberMessage saves one.
        return preferences.getString("message", "我的宝贝活泼可爱");
    }

    /**
     * 设置个性签名 保存此用户的的个性签名
     */
    public void setMemberMessage(String message) {
        SharedPreferences preferences = getSharedPreferences("apps",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("message", message);
        editor.commit();
    }


}
