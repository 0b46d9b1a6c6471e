// Stand-in for BGA photopicker (cn.bingoogolapple, not served here): shows the previewed photos one at a time
// (Glide), a tap on the photo goes to the next one, and "保存" copies the current one into saveImgDir;
// only the members this app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends Activity {
    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_PHOTO = "EXTRA_PHOTO";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        public IntentBuilder saveImgDir(File dir) {
            mIntent.putExtra(EXTRA_SAVE_IMG_DIR, dir);
            return this;
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder previewPhoto(String photo) {
            mIntent.putExtra(EXTRA_PHOTO, photo);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    private ArrayList<String> mPhotos;
    private int mPosition;
    private ImageView mImage;
    private TextView mCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (mPhotos == null || mPhotos.isEmpty()) {
            mPhotos = new ArrayList<>();
            mPhotos.add(getIntent().getStringExtra(EXTRA_PHOTO));
        }
        mPosition = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0), mPhotos.size() - 1));
        final File saveDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_IMG_DIR);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mCounter = new TextView(this);
        root.addView(mCounter);
        mImage = new ImageView(this);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap after the last photo wraps to the first. The library's preview pages by
                // swiping instead and does not wrap.
                mPosition = (mPosition + 1) % mPhotos.size();
                show();
            }
        });
        root.addView(mImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (saveDir != null) {
            Button save = new Button(this);
            save.setText("保存");
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(mPhotos.get(mPosition), saveDir);
                }
            });
            root.addView(save);
        }
        setContentView(root);
        show();
    }

    private void show() {
        mCounter.setText((mPosition + 1) + "/" + mPhotos.size());
        mImage.setContentDescription(mPhotos.get(mPosition));
        Glide.with(this).load(mPhotos.get(mPosition)).into(mImage);
    }

    /** Fetches the photo through Glide's cache on a worker thread and copies it into dir. */
    private void save(final String photo, final File dir) {
        final Context app = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File source = Glide.with(app).downloadOnly().load(photo).submit().get();
                    dir.mkdirs();
                    File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    InputStream in = new FileInputStream(source);
                    OutputStream out = new FileOutputStream(target);
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    in.close();
                    out.close();
                    message = "图片已保存到 " + target.getAbsolutePath();
                } catch (Exception e) {
                    message = "保存图片失败";
                }
                final String text = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
