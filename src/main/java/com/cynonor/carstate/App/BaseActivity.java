/*
 * Gives every screen its AppManager registration, a shared title-bar frame and small helpers for
 * toasts, status-bar colour and time comparison. Subclasses set their layout first, through
 * setContent or their own setContentView. After that they call bind and the title setters, because
 * both look views up in the layout already set.
 */
package com.cynonor.carstate.App;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. setContent puts a layout under the title bar of base_title.xml; the
 * title-bar setters look the bar's views up by id (title_left, title_left_image, txt_title,
 * text_right, img_right), so they also work on screens whose own layout carries those ids, and
 * do nothing where an id is absent.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps AppManager's list equal to the
        // screens not yet destroyed.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    public void setContent(int layoutRes) {
        setContentView(R.layout.base_title);
        ViewGroup content = findViewById(R.id.base_content);
        // With attachToRoot true, the subclass layout becomes a child of base_content and its root
        // layout params are resolved against that container.
        LayoutInflater.from(this).inflate(layoutRes, content, true);
    }

    public void bind() {
        // Must run after the content view is set, because ButterKnife looks up the annotated views
        // in the current layout.
        ButterKnife.bind(this);
    }

    public void setTitleName(String title) {
        TextView tv = findViewById(R.id.txt_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    /** The left (back) button finishes the screen. */
    public void setLeftListener() {
        setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setLeftListener(View.OnClickListener listener) {
        View left = findViewById(R.id.title_left);
        if (left != null) {
            left.setOnClickListener(listener);
        }
    }

    public void setLeftVisiable(int visibility) {
        View left = findViewById(R.id.title_left);
        if (left != null) {
            left.setVisibility(visibility);
        }
    }

    public void setRightText(String text) {
        TextView tv = findViewById(R.id.text_right);
        if (tv != null) {
            tv.setText(text);
            // Making the view visible here lets layouts keep text_right hidden until a screen
            // gives it text.
            tv.setVisibility(View.VISIBLE);
        }
    }

    public void setRightIcon(int drawableRes) {
        ImageView iv = findViewById(R.id.img_right);
        if (iv != null) {
            iv.setImageResource(drawableRes);
            iv.setVisibility(View.VISIBLE);
        }
    }

    public void setRightListener(View.OnClickListener listener) {
        // Both right-hand views get the same listener, so it fires whichever of the text or the
        // icon is shown.
        View tv = findViewById(R.id.text_right);
        if (tv != null) {
            tv.setOnClickListener(listener);
        }
        View iv = findViewById(R.id.img_right);
        if (iv != null) {
            iv.setOnClickListener(listener);
        }
    }

    public void show(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /** Translucent status bar; call before setContentView. */
    public void setFlags() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Colours the status bar; alpha 0-255 darkens the colour (0 = the colour itself). */
    public void setSystemTitleColor(int color, int alpha) {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Example: alpha 51 gives a = 1 - 51/255 = 0.8, so red 200 becomes (int)(200*0.8+0.5) =
        // 160, and alpha 255 gives black. The +0.5 rounds to the nearest value instead of
        // truncating.
        float a = 1 - alpha / 255f;
        int c = Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
        // The translucent flag from setFlags must be cleared and the system-bar-backgrounds flag
        // set, or the window ignores the colour.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(c);
    }

    /** True if time a is before time b; both as "2024年3月5日 09:30:00". Unparsable text gives false. */
    public boolean BeforeTime(String a, String b) {
        // Building the formatter per call avoids sharing SimpleDateFormat, which is not
        // thread-safe. The single M and d also accept two-digit months and days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss");
        try {
            // Equal times give false, because Date.before is strict.
            return sdf.parse(a).before(sdf.parse(b));
        } catch (ParseException e) {
            L.e("BeforeTime: " + e.getMessage());
            return false;
        }
    }
}
