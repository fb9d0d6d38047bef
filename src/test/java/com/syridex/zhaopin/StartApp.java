package com.syridex.zhaopin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.syridex.zhaopin.bases.SyridexWelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program here (README): the backend stand-in on this machine, then the app in
 * Robolectric from its launcher screen under the manifest's Application. It follows the screens
 * the app opens until it opens no more, leaves a PNG of the screen reached (with its dialog, if
 * one shows) in target/start-screen.png and prints that screen's texts. Not part of the test run:
 * `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in on port " + AppHost.server().port());
        Activity screen = Robolectric.buildActivity(SyridexWelcomeActivity.class).setup().get();
        // followNext answers null once the app has started no further screen, so the loop leaves
        // screen as the last one opened.
        for (Activity next = AppHost.followNext(); next != null; next = AppHost.followNext()) {
            screen = next;
        }
        View window = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // The white fill comes first, so areas the window leaves transparent don't come out
        // see-through in the PNG.
        canvas.drawColor(Color.WHITE);
        window.draw(canvas);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + AppHost.texts(window));
        Dialog dialog = AppHost.dialog();
        if (dialog != null) {
            View dialogWindow = dialog.getWindow().getDecorView();
            // A translucent black wash dims the screen under the dialog before the dialog is drawn
            // over it.
            canvas.drawColor(0x66000000);
            // Centres the dialog on the screen: a 1080-wide window and a 900-wide dialog give an x
            // offset of 90.
            canvas.translate((window.getWidth() - dialogWindow.getWidth()) / 2f, (window.getHeight() - dialogWindow.getHeight()) / 2f);
            dialogWindow.draw(canvas);
            System.out.println("dialog texts: " + AppHost.texts(dialogWindow));
        }
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
