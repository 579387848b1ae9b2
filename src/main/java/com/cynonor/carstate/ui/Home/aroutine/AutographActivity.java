/*
 * Runs a full-screen signature pad: a LinePathView canvas is built in code and placed inside the
 * bound LinearLayout placeholder. Clear wipes the strokes. Confirm refuses an untouched canvas,
 * otherwise saves the drawing to a fixed file under external storage and hands that path back to
 * the caller as the "uri" extra with RESULT_OK. Return closes without a result. onCreate creates
 * the target folder before any save can run, and onDestroy asks the canvas to drop its bitmap.
 */
package com.cynonor.carstate.ui.Home.aroutine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.LinePathView;

import java.io.File;
import java.io.IOException;

public class AutographActivity extends Activity {


    @BindView(R.id.aa_return)
    LinearLayout mAaReturn;
    @BindView(R.id.aa_colose)
    TextView mAaColose;
    @BindView(R.id.aa_ok)
    TextView mAaOk;
    @BindView(R.id.aa_linpathview)
    LinearLayout lineOathLin;
    @BindView(R.id.aa_title)
    TextView mAaTitle;
    LinePathView mAaLinpathview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which Android rejects it after,
        // so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏。
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_autograph);
        ButterKnife.bind(this);
        // The folder is made here so that save at confirm time has a parent directory; the boolean
        // from mkdirs is not checked.
        File file = new File(Environment.getExternalStorageDirectory() + "/myimage");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The canvas is not in the layout, so the binder never fills this field; it is made here
        // and given weight 1 so it stretches across the placeholder.
        mAaLinpathview = new LinePathView(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
        mAaLinpathview.setLayoutParams(param);
            lineOathLin.addView(mAaLinpathview);
        mAaColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAaLinpathview.clear();
            }
        });
        mAaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no strokes drawn, a dialog asks for a signature and the handler returns,
                // leaving the activity open with no result set.
                if (!mAaLinpathview.isTouched){
                    ShowOne.getInstance().setActivity(AutographActivity.this)
                            .setMessages("提示","请签字后再保存签字").show();
                    return;
                }
                try {
                    // Every confirm writes to this same path, so a later signature replaces the
                    // earlier file.
                    String uri=Environment.getExternalStorageDirectory() + "/myimage/autograph.jpg";
                    mAaLinpathview.save(uri);
                    Intent it = new Intent();
                    it.putExtra("uri",uri);
                    setResult(Activity.RESULT_OK, it);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        mAaReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown before the canvas was created in onCreate.
        if (mAaLinpathview!=null){
            mAaLinpathview.deleteBitmap();
        }
        lineOathLin.removeAllViews();
    }
}
