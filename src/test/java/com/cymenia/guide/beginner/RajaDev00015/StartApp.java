/*
 * Launches the app as a launcher would and prints its screens as text. start resolves the
 * package's launcher activity, shows it, and finds the first AdapterView in its views. It then
 * clicks each entry whose text equals the screen system property. If a click starts an activity of
 * this package, that activity is shown next; otherwise the request is printed. The last screen
 * shown is drawn into a bitmap and saved as target/screen.png. show builds an activity and prints
 * its view tree through print, and find walks the tree depth first.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as a launcher would, prints its start screen, opens the entry
 * named by -Dscreen=... and prints that screen, and saves a picture of the last one shown to
 * target/screen.png. Run: mvn test -Dtest=StartApp -Dscreen="Chapter 1"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent yields the main activity's class name, so no class is
        // named in the code.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Activity shown = show(launch.setClassName(RuntimeEnvironment.getApplication(), name));

        // The entry to open, compared below with each entry's text through String.valueOf.
        String screen = System.getProperty("screen", "");
        AdapterView<?> entries = find(shown.getWindow().getDecorView(), AdapterView.class);
        // entries is null when the screen has no AdapterView, and then the loop does nothing; it
        // stays the start screen's list even after another screen is shown.
        for (int i = 0; entries != null && i < entries.getCount(); i++) {
            if (screen.equals(String.valueOf(entries.getItemAtPosition(i)))) {
                entries.performItemClick(null, i, i);
                Intent next = shadowOf(shown).getNextStartedActivity();
                // Only a component in the app's own package is built and shown; any other intent
                // is printed with its action and data.
                if (next != null && next.getComponent() != null
                        && next.getComponent().getPackageName().equals(shown.getPackageName()))
                    shown = show(next);
                else if (next != null)
                    System.out.println("(" + screen + " asks for " + next.getAction() + " " + next.getData() + ")");
                else
                    System.out.println("(" + screen + " opens no screen of the app)");
            }
        }

        View root = shown.getWindow().getDecorView();
        // The size comes from the decor view's laid-out width and height; GraphicsMode NATIVE
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the lifecycle through resume and makes the activity visible, so the views are
        // laid out before printing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + activity.getTitle() + " (" + type.getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // Skips a hidden view together with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Lists, grids and web views print a summary and their children are not visited; a
        // TextView prints its text only if non-empty; only other ViewGroups are recursed into.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++)
                System.out.println("  [" + i + "] " + list.getItemAtPosition(i));
        } else if (view instanceof RecyclerView) {
            System.out.println("  a grid of " + ((RecyclerView) view).getAdapter().getItemCount() + " photos");
        } else if (view instanceof WebView) {
            // Prints the last URL loaded into the WebView, read from its Robolectric shadow.
            System.out.println("  web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static <T> T find(View view, Class<T> type) {
        // Tests the view itself before its children, so the first match in depth-first pre-order
        // is returned, or null when there is none.
        if (type.isInstance(view))
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }
}
