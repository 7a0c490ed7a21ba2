/*
 * Starts both servers once, before the Robolectric application exists, then launches the app
 * through AppRun and waits for its first screen to settle. It prints the activity class, the
 * controller class (or "-" when there is none) and every visible text. It then draws the
 * activity's decor view into an ARGB bitmap and saves it as a PNG. The only assertion is that some
 * activity is on screen; the rest is output for a person to read.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stubs.gateway.GatewayServer;
import stubs.mdm.MdmServer;

/**
 * The start command (README): starts the stand-in servers, lets Robolectric create the manifest's
 * application, launches the launcher activity, runs the app until the first screen settles, then
 * prints the activity and controller shown with their texts and writes target/app-start.png.
 *
 * <p>Run on its own with {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 * Its name is outside surefire's default includes: the picture needs Robolectric's native graphics,
 * which exist for x86-64 Linux (and macOS) only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Before the application is created, as the servers run before the app does. */
    @BeforeClass
    public static void startServers() {
        // BeforeClass runs once for the class and ahead of the test's application, so the app's
        // startup calls find both servers already listening.
        GatewayServer.start();
        MdmServer.start();
    }

    @Test
    public void start() throws IOException {
        AppRun app = AppRun.launch().settle(3000, 30000);

        Activity activity = app.activity();
        assertNotNull("no activity on screen", activity);
        System.out.println("Activity:   " + activity.getClass().getName());
        // A null controller prints "-"; otherwise the controller's class name is printed.
        System.out.println("Controller: " + (app.controller() == null ? "-" : app.controller().getClass().getName()));
        for (String text : app.texts()) {
            System.out.println("Text:       " + text);
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap rejects a width or
        // height of 0, so the screen must have been laid out by the time settle returns.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing into a Canvas backed by the bitmap needs the native graphics mode the class is
        // annotated with.
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory the test runs in.
        File png = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:     " + png.getAbsolutePath());
    }
}
