/*
 * Follows the app from SplashActivity through each activity it starts. nextStarted takes the
 * intent the current screen launched, the loop builds that class with the same intent, and show
 * records the result. Screens are built one after another and are never finished, each from the
 * intent of the one before it. The walk ends when no activity starts within five seconds or when
 * the started intent names no component.
 */
package com.solrevel.addons.mcpecentermaps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.addons.mcpecentermaps.adx.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: boots the app from its manifest (AdxApp, then the launcher), opens each activity the
 * app asks for, prints what each screen shows and saves it under target/screens/.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity);
        for (Intent next; (next = nextStarted(activity)) != null; ) {
            // The class comes from the intent's component, so any activity the app opens can be
            // followed, and passing the intent along keeps its extras.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A separate final copy is needed because the lambda cannot capture activity, which
            // the loop reassigns.
            Activity shown = activity;
            Screens.waitFor(() -> imagesLoaded(shown.getWindow().getDecorView()));
            show(activity);
        }
    }

    private static Intent nextStarted(Activity activity) {
        // The deadline is part of the condition, so the wait ends after five seconds even when
        // nothing starts; getNextStartedActivity then returns null.
        long end = System.currentTimeMillis() + 5000;
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || System.currentTimeMillis() > end);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent without a component, such as an implicit view intent, cannot be turned into a
        // class, so it ends the walk.
        return next != null && next.getComponent() != null ? next : null;
    }

    private static boolean imagesLoaded(View view) {
        // Only ImageViews with the id imgItem count, and such a view is loaded once it has a
        // drawable; every other view counts as loaded.
        if (view instanceof ImageView && view.getId() == R.id.imgItem) return ((ImageView) view).getDrawable() != null;
        if (!(view instanceof ViewGroup)) return true;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (!imagesLoaded(((ViewGroup) view).getChildAt(i))) return false;
        }
        return true;
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The bitmap is at least 1 × 1 because createBitmap throws on a zero width or height, and
        // a window that has not been laid out measures 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by simple class name, so a second screen of the same class overwrites
        // the first one's picture.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void printTexts(View view) {
        // Only visible, non-empty texts are printed, in the order of the view tree.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
