/*
 * Drives a three-pose face capture screen: the user shoots the face straight on, then turned left,
 * then turned right. Each shot is written to its own file, and the screen closes with RESULT_OK. A
 * static State counter running from 0 to 5 holds the flow: even values mean a pose is waiting for
 * its shot, odd values mean the shot has been saved, and State / 2 picks both the pose and its
 * output file. Button clicks move State, and setPhotoState redraws titles, prompts and buttons for
 * the new value. The camera is opened, previewed and released across onCreate, the SurfaceHolder
 * callbacks, the permission result and onDestroy, with null checks on mCamera deciding whether to
 * open or release it.
 */
package com.cynonor.carstate.ui.Login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.IdCardPhoto.FileUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FaceEnttyThreeActivity extends BaseActivity implements SurfaceHolder.Callback {

    String TAG = "FaceThree";
    @BindView(R.id.glsurfaceView)
    SurfaceView mGlsurfaceView;
    @BindView(R.id.face_lin_showimg)
    LinearLayout mFaceLinShowimg;
    @BindView(R.id.face_prompt_tv)
    TextView mFacePromptTv;
    @BindView(R.id.face_img)
    ImageView mFaceImg;
    @BindView(R.id.face_close)
    ImageView mFaceClose;
    @BindView(R.id.face_title)
    TextView mFaceTitle;
    @BindView(R.id.face_btn_l_top)
    TextView mFaceBtnLTop;
    @BindView(R.id.face_btn_photograph)
    ImageView mFaceBtnPhotograph;
    @BindView(R.id.face_btn_r_bottom)
    TextView mFaceBtnRBottom;
    @BindView(R.id.face_btn_r_ok)
    TextView mFaceBtnROk;
    @BindView(R.id.face_btn_again_l)
    ImageView mFaceBtnAgainL;

    /**
     * Requested preview size; getCustomCamera overwrites both with the preview size the camera
     * reports after its parameters are set, so 1920 and 1080 stay only if the device accepted
     * them.
     */
    private int mWidth;
    private int mHeight;
    private Camera mCamera;
    private int mFormat;
    private SurfaceHolder mHolder;

    /**
     * These are also passed to Camera.open as camera ids, so BACK opens camera 0 and FRONT opens
     * camera 1.
     */
    private static final int BACK = 0;
    private static final int FRONT = 1;

    /**
     * Rotation passed to setDisplayOrientation: 270 for the front camera, 90 for the back camera
     * or any other value.
     */
    int mCameraRotate = 90;
    /**
     * Static, so the choice outlives the instance that changeCamera finishes and is read by the
     * new instance's onCreate.
     */
    private static int currentCameraType = 0;

    /**
     * Each pose has two states: the even one waits for its shot and the odd one follows a saved
     * shot. Pose index is state / 2, so 4 and 5 both mean the right-side pose.
     */
    private final int PHOTO_STEP1_DETERMINE = 0;
    private final int PHOTO_STEP1_PRESS = 1;
    private final int PHOTO_STEP2_DETERMINE = 2;
    private final int PHOTO_STEP2_PRESS = 3;
    private final int PHOTO_STEP3_DETERMINE = 4;
    private final int PHOTO_STEP3_PRESS = 5;

    private int isPhoto=-1;

    static final String[] PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.CAMERA,
            Manifest.permission.MOUNT_FORMAT_FILESYSTEMS
    };
    /**
     * Current step, from 0 to 5; it is static, but every onCreate resets it to
     * PHOTO_STEP1_DETERMINE.
     */
    private static int State = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_face_entty_three);
        ButterKnife.bind(this);

        // The request is asynchronous; if camera permission is still missing here, the camera is
        // opened later in onRequestPermissionsResult or surfaceCreated.
        setPermissions();
        if (Camera.getNumberOfCameras() < 2) {
        }

        if (currentCameraType == FRONT) {
            mCameraRotate = 270;
        } else if (currentCameraType == BACK) {
            mCameraRotate = 90;
        } else mCameraRotate = 90;

        mWidth = 1920;
        mHeight = 1080;
        mFormat = ImageFormat.NV21;
        // Registering this activity as the callback lets surfaceCreated, surfaceChanged and
        // surfaceDestroyed start, restart and release the preview.
        mHolder = mGlsurfaceView.getHolder();
        mHolder.addCallback(this);

        // Opens the camera here only if permission is already granted; surfaceCreated skips
        // opening when mCamera is set and attaches the preview again to the real surface.
        if (mCamera == null && hasCameraPermission()) {
            mCamera = getCustomCamera();
            if (mHolder != null) previceCamera(mCamera, mHolder);
        }
        State = PHOTO_STEP1_DETERMINE;
        setPhotoState(State);
        // Each pose's shot goes to its FileUtil face slot: front, left, right. 完成 returns RESULT_OK.
        faces = new String[]{FileUtil.getSaveFac1(this), FileUtil.getSaveFac2(this), FileUtil.getSaveFac3(this)};
        // The shutter acts only in an even (waiting) state, so pressing it after a shot is saved
        // does nothing until the user retakes or moves on.
        mFaceBtnPhotograph.setOnClickListener(v -> {
            if (State % 2 == 0) startTakephoto();
        });
        // Retake: goes from a taken state back to its waiting state, e.g. 3 to 2, so the same file
        // is overwritten by the next shot.
        mFaceBtnAgainL.setOnClickListener(v -> setPhotoState(--State));
        // Next: goes from a taken state to the next pose's waiting state, e.g. 1 to 2.
        mFaceBtnRBottom.setOnClickListener(v -> setPhotoState(++State));
        // Previous: lands on the earlier pose's taken state. From even 2 it subtracts 1 to give 1;
        // from odd 3 it subtracts 2 to give 1.
        mFaceBtnLTop.setOnClickListener(v -> setPhotoState(State -= State % 2 == 0 ? 1 : 2));
        mFaceBtnROk.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        mFaceClose.setOnClickListener(v -> finish());

    }

    //设置各种状态时现实的按钮个内容
    private void setPhotoState(int state) {
        // The three blocks set visibility in order, and later ones override earlier ones. The
        // final switch decides mFaceBtnRBottom in states 0 to 4: hidden while a pose waits,
        // visible after its shot. In state 5 that button stays GONE and mFaceBtnROk shows instead.
        // mFaceBtnLTop is hidden in states 0 and 1, where no earlier pose exists.
        if (state == PHOTO_STEP1_DETERMINE) {
            mFaceBtnLTop.setVisibility(View.INVISIBLE);
            mFaceBtnRBottom.setVisibility(View.INVISIBLE);
        } else {
            if (state == PHOTO_STEP1_PRESS) {
                mFaceBtnLTop.setVisibility(View.INVISIBLE);
            } else {
                mFaceBtnLTop.setVisibility(View.VISIBLE);
            }
            mFaceBtnRBottom.setVisibility(View.VISIBLE);
        }

        if (state == PHOTO_STEP3_DETERMINE) {
            mFaceBtnRBottom.setVisibility(View.INVISIBLE);
            mFaceBtnROk.setVisibility(View.GONE);
        }  else if(state == PHOTO_STEP3_PRESS){
            mFaceBtnRBottom.setVisibility(View.GONE);
            mFaceBtnROk.setVisibility(View.VISIBLE);

        }else{
            if(state != PHOTO_STEP1_PRESS && state!= PHOTO_STEP1_DETERMINE) mFaceBtnRBottom.setVisibility(View.VISIBLE);
            mFaceBtnROk.setVisibility(View.GONE);

        }

        // Each waiting state shows a pose prompt and hides retake; each taken state clears the
        // prompt and shows retake.
        switch (state) {
            case PHOTO_STEP1_DETERMINE:
                mFacePromptTv.setText("请将头正对屏幕");
                mFaceTitle.setText("正视拍照");
                mFaceBtnAgainL.setVisibility(View.GONE);
                mFaceBtnRBottom.setVisibility(View.INVISIBLE);
                break;
            case PHOTO_STEP1_PRESS:
                mFacePromptTv.setText("");
                mFaceTitle.setText("正视拍照");
                mFaceBtnAgainL.setVisibility(View.VISIBLE);
                mFaceBtnRBottom.setVisibility(View.VISIBLE);

                break;
            case PHOTO_STEP2_DETERMINE:
                mFacePromptTv.setText("请将头微微向左");
                mFaceTitle.setText("左视拍照");
                mFaceBtnAgainL.setVisibility(View.GONE);
                mFaceBtnRBottom.setVisibility(View.INVISIBLE);
                break;
            case PHOTO_STEP2_PRESS:
                mFaceTitle.setText("左视拍照");
                mFacePromptTv.setText("");
                mFaceBtnAgainL.setVisibility(View.VISIBLE);
                mFaceBtnRBottom.setVisibility(View.VISIBLE);
                break;

            case PHOTO_STEP3_DETERMINE:
                mFacePromptTv.setText("请将头微微向右");
                mFaceTitle.setText("右侧拍照");
                mFaceBtnAgainL.setVisibility(View.GONE);
                mFaceBtnRBottom.setVisibility(View.INVISIBLE);
                break;
            case PHOTO_STEP3_PRESS:
                mFaceTitle.setText("右侧拍照");
                mFacePromptTv.setText("");
                mFaceBtnAgainL.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * The first tap on the switch icon clears this flag, so later taps are ignored; the relaunched
     * activity starts with the flag true again.
     */
    boolean onclick = true;

    @OnClick(R.id.face_img)
    public void onViewClicked() {
        if (onclick) {
            onclick = false;
            try {
                changeCamera();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Releases the open camera and flips the static camera type, or forces BACK when fewer than
     * two cameras exist. It then relaunches this activity and finishes the current one, so the new
     * onCreate opens the chosen camera with its rotation. Because onCreate resets State, capture
     * restarts at the first pose.
     */
    private void changeCamera() throws IOException {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }

        if (Camera.getNumberOfCameras() >= 2) {
            if (currentCameraType == FRONT) {
                currentCameraType = BACK;
            } else if (currentCameraType == BACK) {
                currentCameraType = FRONT;
            }
        } else
            currentCameraType = BACK;
        Intent intent = new Intent(this, FaceEnttyThreeActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Captures the current pose. When the carstate.camera property is set, that file's bytes are
     * saved directly and the camera is not touched.
     */
    private void startTakephoto() {
        // No camera device here: a picture file named by System property carstate.camera stands in
        // for the shot.
        String frame = System.getProperty("carstate.camera");
        if (frame != null) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(frame))) {
                // The buffer is sized from File.length, so one readFully reads the whole file. A
                // file that shrinks in between makes readFully throw, which is reported as a
                // failed shot.
                byte[] data = new byte[(int) new File(frame).length()];
                in.readFully(data);
                saveFace(data);
            } catch (IOException e) {
                show("拍照失败");
            }
            return;
        }
        // On the camera path, JPEG output, the preview size and auto focus are applied before
        // focusing.
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setPreviewSize(mWidth, mHeight);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        // If the camera rejects the parameters, it retries with a 1920x1080 preview size, then
        // also sets a 1920x1080 picture size. A third failure is swallowed and focusing goes
        // ahead.
        try {
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                parameters.setPreviewSize(1920, 1080);
                mCamera.setParameters(parameters);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    parameters.setPictureSize(1920, 1080);
                    mCamera.setParameters(parameters);
                } catch (Exception e2) {
                }
            }
        }

        // A picture is taken only if focus succeeds; after a failed focus nothing is saved and
        // State stays even, so the shutter can be pressed again.
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    mCamera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            saveFace(data);
                        }
                    });
                }
            }
        });
    }

    /**
     * Output paths, indexed by State / 2 and filled in onCreate.
     */
    private String[] faces;

    /** Saves the shot of the current pose to its slot and shows the pose as taken. */
    private void saveFace(byte[] data) {
        // State / 2 maps waiting states 0, 2 and 4 to files 0, 1 and 2; the file is overwritten,
        // which is how a retake replaces the earlier shot.
        try (FileOutputStream out = new FileOutputStream(faces[State / 2])) {
            out.write(data);
        } catch (IOException e) {
            show("保存照片失败");
            // After a write failure State stays even, so the same pose can be shot again.
            return;
        }
        // Restarts the preview because Camera.takePicture stops it; on the file path mCamera may
        // be null, and then this is skipped.
        if (mCamera != null) mCamera.startPreview();
        // Moves to the taken state, e.g. 0 to 1, which shows retake and next.
        setPhotoState(++State);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera here if onCreate could not, then attaches the preview to the surface
        // that now exists.
        if (mCamera == null && hasCameraPermission()) mCamera = getCustomCamera();
        if (mCamera != null) previceCamera(mCamera, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) return;
        // Stops the preview before attaching it again, so the holder's new size takes effect.
        mCamera.stopPreview();
        previceCamera(mCamera, holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera when the surface goes away; because mCamera is then null,
        // surfaceCreated opens it again.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Binds the preview to the holder, applies mCameraRotate and starts it. A failure to attach is
     * only logged, which leaves the camera open without a preview.
     */
    private void previceCamera(Camera camera, SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(mCameraRotate);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Camera getCustomCamera() {
        // Assigns mCamera as a side effect as well as returning it; currentCameraType is used as
        // the camera id.
        mCamera = Camera.open(currentCameraType);
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(mWidth, mHeight);
            parameters.setPreviewFormat(mFormat);

            // Supported sizes, formats and fps ranges are only logged; nothing here chooses from
            // them.
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                Log.e("图片大小", "宽：" + size.width + ",高：" + size.height);
            }
            for (Integer format : parameters.getSupportedPreviewFormats()) {
                Log.e("相机格式", "FORMAT:" + format);
            }
            List<int[]> fps = parameters.getSupportedPreviewFpsRange();
            for (int[] T : fps) {
                Log.e("T", "T:" + T);
                for (int V : T) {
                    Log.e("V", "V:" + V);
                }
            }

            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mCamera != null) {
            mWidth = mCamera.getParameters().getPreviewSize().width;
            mHeight = mCamera.getParameters().getPreviewSize().height;
        }

        return mCamera;
    }

    private void setPermissions() {
        // If any one of the four is missing, all four are requested with request code 1. The
        // result opens the camera once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.MOUNT_FORMAT_FILESYSTEMS)
                == PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "权限申请ok");
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        }
    }

    /**
     * Only the camera permission decides whether the camera is opened; the other three requested
     * permissions are not checked here.
     */
    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mCamera == null && hasCameraPermission()) {
            mCamera = getCustomCamera();
            previceCamera(mCamera, mHolder);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Performs the same release as surfaceDestroyed; whichever of the two runs second finds
        // mCamera null and does nothing.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
