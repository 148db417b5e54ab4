package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeActivity;
import com.drarovik.main.chaosw.mvp.View.activity.RegistActivity;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Random;

import javax.imageio.ImageIO;

public class ProfileTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Registers a new user through the app's register screen, which saves and logs it in. */
    private static void signUp(String mobile) {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.tv_regist).performClick();
        RegistActivity regist = (RegistActivity) follow(login);
        type(regist, R.id.et_phone, mobile);
        regist.findViewById(R.id.btn_code).performClick();
        await(() -> server.lastSmsCode(mobile) != null);
        type(regist, R.id.et_code, server.lastSmsCode(mobile));
        type(regist, R.id.et_password, "abcdef");
        type(regist, R.id.et_password_true, "abcdef");
        ((CheckBox) regist.findViewById(R.id.cb_agreement)).setChecked(true);
        regist.findViewById(R.id.btn_regist).performClick();
        await(UserDaoHelper::isLogin);
    }

    /** The app from its start to the Mine tab, then the screen the given row opens. */
    private static Activity fromMine(int row) {
        UserDaoHelper.savaExam("11", "初级会计");
        StartActivity splash = launch(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity main = follow(splash);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        return follow(main);
    }

    @Test
    public void changeAvatarFromTheAlbum() throws Exception {
        signUp("13900000101");
        MeActivity me = (MeActivity) fromMine(R.id.tv_name);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me.findViewById(R.id.ll_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView album = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_phone);
        assertEquals("相册", album.getText().toString());
        album.performClick();
        Intent pick = shadowOf(me).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 400; y++)
                image.setRGB(x, y, random.nextInt());
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", photo);
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> !UserDaoHelper.getUserHeadPic().isEmpty());
        try (InputStream in = new URL(UserDaoHelper.getUserHeadPic()).openStream()) {
            int size = in.readAllBytes().length;
            assertTrue(size > 0 && size < photo.length());
        }
    }
}
