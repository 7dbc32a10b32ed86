/*
 * Waits for the home screen to fill in before reading it, because the content container may start
 * with no text and a print made then would show nothing. The drawer line keeps only visible menu
 * items, and the picture is drawn from the decor view, so it holds the toolbar as well as the
 * content.
 */
package com.valteno.creatuaplicacion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: the README's way to start the app as a phone would (`mvn test -Dtest=StartApp`). Robolectric hosts it:
 * the Application from the manifest, MainActivity launched, the backend stand-in running. It prints what the main
 * screen shows and saves a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        final MainActivity activity = TestSupport.startApp().get();
        final ViewGroup content = (ViewGroup) activity.findViewById(R.id.main_content_container);
        // Each round idles the main looper first; an empty or whitespace-only collection counts as
        // not yet shown.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override public boolean holds() {
                return !texts(content, new StringBuilder()).toString().trim().isEmpty();
            }
        });
        System.out.println("Toolbar title: " + ((TextView) activity.findViewById(R.id.toolbar_tv_title)).getText());
        Menu menu = ((NavigationView) activity.findViewById(R.id.main_navigationView)).getMenu();
        StringBuilder drawer = new StringBuilder();
        // Hidden items are skipped, and the separator is added only after the first kept title, so
        // three visible items print as A, B, C.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                drawer.append(drawer.length() > 0 ? ", " : "").append(menu.getItem(i).getTitle());
            }
        }
        System.out.println("Drawer: " + drawer);
        System.out.println("Home screen: " + texts(content, new StringBuilder()));
        View root = activity.getWindow().getDecorView();
        // With the w360dp-h640dp-xhdpi qualifiers, xhdpi's factor of two makes the decor view
        // about 720 by 1280 pixels, the size of this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/main-screen.png");
    }

    /**
     * Collects the non-empty texts of visible views depth first, in child order, joined by a
     * spaced bar. A view that is not VISIBLE ends the walk for its whole subtree, so texts inside
     * a gone container are left out: visible Home and News with a hidden Draft below them yield
     * Home | News.
     */
    static StringBuilder texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return sb;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
        return sb;
    }
}
